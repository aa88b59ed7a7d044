/*
 * Zero-argument function bound to a zr1; kind 0 returns zr1.a(target) and every other kind
 * zr1.b(target).
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.zr1;

public final class ZrSupplier implements Function0 {

    public final int kind;
    public final zr1 target;

    public ZrSupplier(zr1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> zr1.a(target);
            default -> zr1.b(target);
        };
    }
}
