/*
 * Wraps a gz2 source and a selector chosen at construction as a Kotlin Function0, so a caller can
 * pass around one deferred gz2 call; invoke looks up the selector and returns that call's result
 * unchanged.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.gz2;

/**
 * Maps selector 0 to 29 onto gz2 calls in an order unrelated to the method names, so the numbers
 * must stay stable because callers pass them in. Any value outside 0 to 28 runs gz2.n.
 */
public final class ItemSupplier implements Function0 {
    public final gz2 source;
    public final int selector;
    /**
     * The selector is not range-checked here; an out-of-range value is accepted and only shows its
     * effect later, as the default branch.
     */
    public ItemSupplier(gz2 source, int i) { this.selector = i; this.source = source; }
    @Override public final Object invoke() {
        // Example: selector 4 runs gz2.D and selector 28 runs gz2.F, while 29 or -1 both fall to
        // the default and run gz2.n.
        switch (this.selector) {
            case 0: return gz2.d(this.source);
            case 1: return gz2.m(this.source);
            case 2: return gz2.o(this.source);
            case 3: return gz2.w(this.source);
            case 4: return gz2.D(this.source);
            case 5: return gz2.x(this.source);
            case 6: return gz2.h(this.source);
            case 7: return gz2.t(this.source);
            case 8: return gz2.p(this.source);
            case 9: return gz2.E(this.source);
            case 10: return gz2.e(this.source);
            case 11: return gz2.u(this.source);
            case 12: return gz2.j(this.source);
            case 13: return gz2.l(this.source);
            case 14: return gz2.q(this.source);
            case 15: return gz2.r(this.source);
            case 16: return gz2.s(this.source);
            case 17: return gz2.b(this.source);
            case 18: return gz2.g(this.source);
            case 19: return gz2.c(this.source);
            case 20: return gz2.k(this.source);
            case 21: return gz2.f(this.source);
            case 22: return gz2.a(this.source);
            case 23: return gz2.B(this.source);
            case 24: return gz2.i(this.source);
            case 25: return gz2.A(this.source);
            case 26: return gz2.C(this.source);
            case 27: return gz2.z(this.source);
            case 28: return gz2.F(this.source);
            // gz2.n appears only here, so reaching it needs a selector with no case above.
            default: return gz2.n(this.source);
        }
    }
}
