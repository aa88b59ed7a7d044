/*
 * Zero-argument function bound to a gz2; kind 0 returns gz2.y(target) and every other kind returns
 * gz2.v(target).
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.gz2;

public final class GzSupplier implements Function0 {

    public final int kind;
    public final gz2 target;

    public GzSupplier(gz2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> gz2.y(target);
            default -> gz2.v(target);
        };
    }
}
