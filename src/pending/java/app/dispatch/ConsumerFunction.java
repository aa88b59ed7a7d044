package app.dispatch;

import yads.fc1;
import yads.ht1;
import yads.xh5;

/** Passes the captured target and the received fc1 to ht1.a or ht1.b, chosen by kind. */
public final class ConsumerFunction implements i10.c_2 {
    /**
     * Only 0 selects ht1.a.
     */
    public final int kind;
    public final xh5 target;
    public ConsumerFunction(xh5 target, int kind) { this.kind = kind; this.target = target; }
    @Override public Object invoke(Object arg) {
        switch (kind) {
            // A non-fc1 argument throws ClassCastException; null passes the cast.
            case 0: return ht1.a(target, ((fc1) arg));
            default: return ht1.b(target, ((fc1) arg));
        }
    }
}
