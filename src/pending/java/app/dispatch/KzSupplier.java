/*
 * Zero-argument function that binds a kz2 and, per the kind set at construction, returns the
 * result of one of sixteen static kz2 accessors.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.kz2;

public final class KzSupplier implements Function0 {

    public final int kind;
    public final kz2 target;

    public KzSupplier(kz2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // The mapping does not follow letter order: 0 is d, 1 is o, 6 is a, and kinds above 14 or
        // below 0 reach kz2.p, so keep each number paired with its accessor when editing.
        return switch (kind) {
            case 0 -> kz2.d(target);
            case 1 -> kz2.o(target);
            case 2 -> kz2.b(target);
            case 3 -> kz2.f(target);
            case 4 -> kz2.g(target);
            case 5 -> kz2.i(target);
            case 6 -> kz2.a(target);
            case 7 -> kz2.c(target);
            case 8 -> kz2.e(target);
            case 9 -> kz2.h(target);
            case 10 -> kz2.j(target);
            case 11 -> kz2.k(target);
            case 12 -> kz2.l(target);
            case 13 -> kz2.m(target);
            case 14 -> kz2.n(target);
            default -> kz2.p(target);
        };
    }
}
