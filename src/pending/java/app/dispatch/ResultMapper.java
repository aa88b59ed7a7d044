/*
 * Passes its argument to `qx2.a` together with the held result. It casts the argument to `s9_2`
 * for selector 0 or to `t9_2` otherwise, and that cast picks between two `qx2.a` overloads.
 */
package app.dispatch;

import yads.qx2;
import yads.s9_2;
import yads.t9_2;

public final class ResultMapper implements i10.c_2 {
    public final qx2 result;
    public final int selector;
    public ResultMapper(qx2 result, int i) { this.selector = i; this.result = result; }
    @Override public final Object invoke(Object o) {
        int i = this.selector;
        switch (i) {
            case 0: return qx2.a(this.result, (s9_2) o);
            default: return qx2.a(this.result, (t9_2) o);
        }
    }
}
