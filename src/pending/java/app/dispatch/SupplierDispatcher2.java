/*
 * Gives a Function0 that, on each invoke, runs one of seventeen uy2 static helpers on the stored
 * uy2 target and returns the helper's result. kind picks the helper.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.uy2;

/** Returns the result of the uy2 helper chosen by kind, applied to the captured target. */
public final class SupplierDispatcher2 implements Function0 {
    public final int kind;
    /**
     * Assigns target even though the field is declared below invoke, because field position in the
     * source has no effect on this.
     */
    public SupplierDispatcher2(uy2 target, int kind) { this.kind = kind; this.target = target; }
    @Override public Object invoke() {
        return switch (kind) {
            case 0 -> uy2.l(target);
            case 1 -> uy2.p(target);
            case 2 -> uy2.h(target);
            case 3 -> uy2.o(target);
            case 4 -> uy2.a(target);
            case 5 -> uy2.c(target);
            case 6 -> uy2.d(target);
            case 7 -> uy2.e(target);
            case 8 -> uy2.f(target);
            case 9 -> uy2.n(target);
            case 10 -> uy2.i(target);
            case 11 -> uy2.k(target);
            case 12 -> uy2.q(target);
            case 13 -> uy2.j(target);
            case 14 -> uy2.m(target);
            case 15 -> uy2.b(target);
            // Kind 16 and any value not listed above call uy2.g.
            default -> uy2.g(target);
        };
    }
    /**
     * Set once in the constructor and passed unchanged to whichever helper kind selects.
     */
    public final uy2 target;
}
