/*
 * Adapts a no-argument Kotlin function onto dz2's static a for kind 0, or b for any other kind,
 * passing the captured target.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.dz2;

/** 无参回调：按kind调用dz2的静态方法。 */
public final class SupplierDelegate
        implements Function0 {
    public final int kind;
    public final dz2 target;
    public SupplierDelegate(dz2 t, int k) { kind = k; target = t; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return dz2.a(target);
            default: return dz2.b(target);
        }
    }
}
