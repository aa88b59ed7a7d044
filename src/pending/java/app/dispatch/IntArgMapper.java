package app.dispatch;

import yads.bo0;

/** Passes the captured target and the received int to bo0.a or bo0.b, chosen by kind. */
public final class IntArgMapper implements i10.c_2 {
    /**
     * Only 0 selects bo0.a.
     */
    public final int kind;
    public final bo0 target;
    public IntArgMapper(bo0 target, int kind) { this.kind = kind; this.target = target; }
    @Override public Object invoke(Object arg) {
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Integer.
        int value = (Integer) arg;
        switch (kind) {
            case 0: return bo0.a(target, value);
            default: return bo0.b(target, value);
        }
    }
}
