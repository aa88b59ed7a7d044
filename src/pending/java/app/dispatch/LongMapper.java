package app.dispatch;

import yads.dr1;
import yads.fb5;
import yads.jr1;

/** Passes two captured values and the received long to dr1.a or dr1.b, chosen by kind. */
public final class LongMapper implements i10.c_2 {
    /**
     * Only 0 selects dr1.a.
     */
    public final int kind;
    public final jr1 first;     public final fb5 second;
    public LongMapper(jr1 first, fb5 second, int kind) { this.kind = kind; this.first = first; this.second = second; }
    @Override public Object invoke(Object arg) {
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Long.
        long value = (Long) arg;
        switch (kind) {
            case 0: return dr1.a(first, second, value);
            default: return dr1.b(first, second, value);
        }
    }
}
