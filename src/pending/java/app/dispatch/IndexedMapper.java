package app.dispatch;

import yads.d82;
import yads.dr1;
import yads.jr1;
import yads.wq1;

/** Passes four captured values and the received int to dr1.b or dr1.a, chosen by kind. */
public final class IndexedMapper implements i10.c_2 {
    /**
     * Only 0 selects dr1.b; every other value selects dr1.a.
     */
    public final int kind;
    public final dr1 first; public final jr1 second;     public final d82 third; public final wq1 fourth;
    public IndexedMapper(dr1 first, jr1 second, d82 third, wq1 fourth, int kind) { this.kind = kind; this.first = first; this.second = second; this.third = third; this.fourth = fourth; }
    @Override public Object invoke(Object arg) {
        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // non-Integer, before any helper runs.
        int index = (Integer) arg;
        switch (kind) {
            case 0: return dr1.b(first, second, third, fourth, index);
            default: return dr1.a(first, second, third, fourth, index);
        }
    }
}
