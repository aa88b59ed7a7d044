/*
 * Produces a value from one `qx2` source each time it is invoked. The selector chooses one of 23
 * static `qx2` methods: selectors 0 through 21 each name a method, and every other value runs
 * `qx2.l`.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.qx2;

public final class RecordSupplier implements Function0 {
    public final qx2 source;
    public final int selector;
    public RecordSupplier(qx2 source, int i) { super(); this.selector = i; this.source = source; }
    /**
     * The selector is fixed for the life of the object. Each call runs the same accessor again
     * against the source's current state, because no result is kept between calls.
     */
    @Override public final Object invoke() {
        switch (this.selector) {
            case 0: return qx2.e(this.source);
            case 1: return qx2.m(this.source);
            case 2: return qx2.n(this.source);
            case 3: return qx2.p(this.source);
            case 4: return qx2.v(this.source);
            case 5: return qx2.u(this.source);
            case 6: return qx2.b(this.source);
            case 7: return qx2.q(this.source);
            case 8: return qx2.r(this.source);
            case 9: return qx2.a(this.source);
            case 10: return qx2.f(this.source);
            case 11: return qx2.o(this.source);
            case 12: return qx2.s(this.source);
            case 13: return qx2.c(this.source);
            case 14: return qx2.d(this.source);
            case 15: return qx2.t(this.source);
            case 16: return qx2.w(this.source);
            case 17: return qx2.h(this.source);
            case 18: return qx2.g(this.source);
            case 19: return qx2.i(this.source);
            case 20: return qx2.j(this.source);
            case 21: return qx2.k(this.source);
            default: return qx2.l(this.source);
        }
    }
}
