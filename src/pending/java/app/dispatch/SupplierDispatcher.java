/*
 * A supplier over one wx2 source that maps selectors 0 through 21 to distinct wx2 static accessors
 * and sends every other value to wx2.o, returning whatever that accessor returns. The
 * selector-to-method order is irregular, so changing a number reroutes callers to a different
 * accessor without any error. The source is fixed at construction and used by every call.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.wx2;

public final class SupplierDispatcher implements Function0 {
    public final int selector;
    public final wx2 source;

    public SupplierDispatcher(wx2 source, int i) {
        this.selector = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            // The mapping does not follow letter order: for example, 0 calls g, 4 calls c and 6
            // calls a, so check the table rather than inferring from names.
            case 0:
                return wx2.g(this.source);
            case 1:
                return wx2.p(this.source);
            case 2:
                return wx2.q(this.source);
            case 3:
                return wx2.s(this.source);
            case 4:
                return wx2.c(this.source);
            case 5:
                return wx2.b(this.source);
            case 6:
                return wx2.a(this.source);
            case 7:
                return wx2.r(this.source);
            case 8:
                return wx2.t(this.source);
            case 9:
                return wx2.e(this.source);
            case 10:
                return wx2.h(this.source);
            case 11:
                return wx2.f(this.source);
            case 12:
                return wx2.v(this.source);
            case 13:
                return wx2.d(this.source);
            case 14:
                return wx2.u(this.source);
            case 15:
                return wx2.w(this.source);
            case 16:
                return wx2.j(this.source);
            case 17:
                return wx2.k(this.source);
            case 18:
                return wx2.i(this.source);
            case 19:
                return wx2.l(this.source);
            case 20:
                return wx2.m(this.source);
            case 21:
                return wx2.n(this.source);
            // Selector 22 and any value outside 0 to 21 reach wx2.o.
            default:
                return wx2.o(this.source);
        }
    }
}
