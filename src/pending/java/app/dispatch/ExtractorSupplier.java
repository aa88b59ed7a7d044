/*
 * Adapts a no-argument Kotlin function onto one of six static vx2 methods, each given the captured
 * target; kinds 0 to 4 pick f, b, e, d and a, and any other value picks c.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.vx2;

/** 无参回调：按kind调用vx2的静态方法。 */
public final class ExtractorSupplier
        implements Function0 {
    public final int kind;
    public final vx2 target;
    public ExtractorSupplier(vx2 t, int k) { kind = k; target = t; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return vx2.f(target);
            case 1: return vx2.b(target);
            case 2: return vx2.e(target);
            case 3: return vx2.d(target);
            case 4: return vx2.a(target);
            default: return vx2.c(target);
        }
    }
}
