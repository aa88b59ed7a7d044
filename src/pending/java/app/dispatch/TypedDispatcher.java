/*
 * Forwards each invoked value with the bound wx2 source to a wx2.a overload, casting it to t9_2
 * when selector is 0 and to s9_2 otherwise.
 */
package app.dispatch;

import yads.s9_2;
import yads.t9_2;
import yads.wx2;

public final class TypedDispatcher implements i10.c_2 {
    public final int selector;
    public final wx2 source;

    public TypedDispatcher(wx2 source, int i) {
        this.selector = i;
        this.source = source;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.selector) {
            case 0:
                return wx2.a(this.source, (t9_2) o);
            default:
                return wx2.a(this.source, (s9_2) o);
        }
    }
}
