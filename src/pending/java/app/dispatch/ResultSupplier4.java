/*
 * Adapts a no-argument Kotlin function onto px0's static d, b or c, selected by kind 0, 1 or any
 * other value, each given the captured target.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.px0;

/** 无参回调：按kind调用px0的静态方法。 */
public final class ResultSupplier4
        implements Function0 {
    public final int kind;
    public final px0 target;
    public ResultSupplier4(px0 t, int k) { kind = k; target = t; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return px0.d(target);
            case 1: return px0.b(target);
            default: return px0.c(target);
        }
    }
}
