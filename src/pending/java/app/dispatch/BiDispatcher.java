package app.dispatch;

import yads.g44;
import yads.u24;
import yads.vz3;
import yads.xy2;

/** Passes the captured target and both received arguments to the xy2.a overload chosen by kind. */
public final class BiDispatcher implements i10.e_2 {
    /**
     * Both branches call the same name; the cast on the first argument chooses the overload, so a
     * mismatched first argument throws ClassCastException.
     */
    public final int kind;
    public final xy2 target;
    public BiDispatcher(xy2 target, int kind) { this.kind = kind; this.target = target; }
    @Override public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: return xy2.a(target, (vz3) first, (u24) second);
            default: return xy2.a(target, (g44) first, (u24) second);
        }
    }
}
