/*
 * Adapts a no-argument Kotlin function onto ten static hz2 methods, each receiving the captured
 * target. Kind picks the method; for example kind 3 calls hz2.j, and any kind outside 0 to 8 calls
 * hz2.b.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.hz2;

/** 无参回调：按kind调用hz2的静态方法。 */
public final class HolderSupplier
        implements Function0 {
    public final int kind;
    public final hz2 target;
    public HolderSupplier(hz2 t, int k) { kind = k; target = t; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return hz2.d(target);
            case 1: return hz2.e(target);
            case 2: return hz2.f(target);
            case 3: return hz2.j(target);
            case 4: return hz2.g(target);
            case 5: return hz2.c(target);
            case 6: return hz2.i(target);
            case 7: return hz2.a(target);
            case 8: return hz2.h(target);
            default: return hz2.b(target);
        }
    }
}
