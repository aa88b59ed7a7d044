/*
 * Adapts a no-argument Kotlin function over a captured Job. Kind 0 calls pt2.b with it; any other
 * kind casts it to JobImpl for pt2.a, which throws ClassCastException if it is not one.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import jobs.Job;
import jobs.JobImpl;

import yads.pt2;

/** 无参回调：按kind调用pt2的静态方法。 */
public final class ProviderSupplier3
        implements Function0 {
    public final int kind;
    public final Job target;
    public ProviderSupplier3(Job t, int k) { kind = k; target = t; }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: return pt2.b(target);
            default: return pt2.a((JobImpl) target);
        }
    }
}
