package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.sy2;

/** Returns sy2.a or sy2.b applied to the captured target, chosen by kind. */
public final class SupplierPair implements Function0 {
    /**
     * Only 0 selects sy2.a.
     */
    public final int kind;
    public final sy2 target;
    public SupplierPair(sy2 target, int kind) { this.kind = kind; this.target = target; }
    @Override public Object invoke() {
        switch (kind) {
            case 0: return sy2.a(target);
            default: return sy2.b(target);
        }
    }
}
