package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.hq3;

/** Returns hq3.a or hq3.b applied to the captured target, chosen by kind. */
public final class ValueSupplier3 implements Function0 {
    /**
     * Only 0 selects hq3.a.
     */
    public final int kind;
    public final hq3 target;
    public ValueSupplier3(hq3 target, int kind) { this.kind = kind; this.target = target; }
    @Override public Object invoke() {
        switch (kind) {
            case 0: return hq3.a(target);
            default: return hq3.b(target);
        }
    }
}
