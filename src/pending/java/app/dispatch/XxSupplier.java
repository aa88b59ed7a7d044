/*
 * Zero-argument function bound to an xx2 that returns one of thirteen static xx2 accessors by
 * kind.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.xx2;

public final class XxSupplier implements Function0 {

    public final int kind;
    public final xx2 target;

    public XxSupplier(xx2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // The kind-to-method order does not follow letter order (0 is b, 2 is a, kinds above 11 or
        // below 0 are c), so keep numbers and methods paired when editing.
        return switch (kind) {
            case 0 -> xx2.b(target);
            case 1 -> xx2.g(target);
            case 2 -> xx2.a(target);
            case 3 -> xx2.e(target);
            case 4 -> xx2.h(target);
            case 5 -> xx2.m(target);
            case 6 -> xx2.k(target);
            case 7 -> xx2.d(target);
            case 8 -> xx2.l(target);
            case 9 -> xx2.f(target);
            case 10 -> xx2.i(target);
            case 11 -> xx2.j(target);
            default -> xx2.c(target);
        };
    }
}
