package app.dispatch;

import yads.ol5;

/** Passes the captured target and the received long to ol5.a or ol5.b, chosen by kind. */
public final class LongIndexMapper implements i10.c_2 {
    /**
     * Only 0 selects ol5.a; anything else selects ol5.b.
     */
    public final int kind;
    public final ol5 target;
    public LongIndexMapper(ol5 target, int kind) { this.kind = kind; this.target = target; }
    @Override public Object invoke(Object arg) {
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Long
        // argument.
        long value = (Long) arg;
        switch (kind) {
            case 0: return ol5.a(target, value);
            default: return ol5.b(target, value);
        }
    }
}
