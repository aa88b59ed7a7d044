/*
 * Produces a value from one `az2` model each time it is invoked. The selector, set at
 * construction, picks which of 29 static `az2` methods is called with the model. Selectors 0
 * through 27 each name a specific method. Every other value, negatives and anything above 27
 * included, falls through to `az2.a`.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.az2;

public final class ModelSupplier implements Function0 {
    public final az2 model;
    public final int selector;
    public ModelSupplier(az2 model, int i) { this.selector = i; this.model = model; }
    /**
     * The number-to-method mapping follows no name order. Changing a selector value at a call site
     * therefore changes which accessor runs, and a new case must leave the existing numbers as
     * they are.
     */
    @Override public final Object invoke() {
        switch (this.selector) {
            case 0: return az2.z(this.model);
            case 1: return az2.c(this.model);
            case 2: return az2.g(this.model);
            case 3: return az2.m(this.model);
            case 4: return az2.b(this.model);
            case 5: return az2.n(this.model);
            case 6: return az2.A(this.model);
            case 7: return az2.h(this.model);
            case 8: return az2.C(this.model);
            case 9: return az2.B(this.model);
            case 10: return az2.r(this.model);
            case 11: return az2.e(this.model);
            case 12: return az2.p(this.model);
            case 13: return az2.q(this.model);
            case 14: return az2.o(this.model);
            case 15: return az2.s(this.model);
            case 16: return az2.t(this.model);
            case 17: return az2.u(this.model);
            case 18: return az2.v(this.model);
            case 19: return az2.j(this.model);
            case 20: return az2.w(this.model);
            case 21: return az2.x(this.model);
            case 22: return az2.y(this.model);
            case 23: return az2.d(this.model);
            case 24: return az2.E(this.model);
            case 25: return az2.i(this.model);
            case 26: return az2.k(this.model);
            case 27: return az2.f(this.model);
            default: return az2.a(this.model);
        }
    }
}
