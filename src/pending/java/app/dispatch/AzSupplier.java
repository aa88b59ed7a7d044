/*
 * Wraps an az2 instance as a zero-argument Kotlin function whose result comes from one of two
 * static az2 calls.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.az2;

public final class AzSupplier implements Function0 {

    public final int kind;
    public final az2 target;

    public AzSupplier(az2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Kind 0 selects az2.l; every other value, negatives included, falls to az2.D.
        return switch (kind) {
            case 0 -> az2.l(target);
            default -> az2.D(target);
        };
    }
}
