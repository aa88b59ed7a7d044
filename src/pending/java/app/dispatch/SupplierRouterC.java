/*
 * Holds one ty2 and an int chosen at construction and exposes them as a Kotlin Function0. Code
 * expecting a no-argument function can then trigger one of twenty-three distinct static ty2
 * methods later.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.ty2;

/**
 * Supplier over one ty2. Numbers do not follow method names; 0 is e, 4 is a, and any value past 21
 * runs l. Renumbering changes behaviour for every stored selector.
 */
public final class SupplierRouterC implements Function0 {
    /**
     * Both fields are public and final, set once in the constructor and never changed, so one
     * instance always routes the same way.
     */
    public final int selector;
    public final ty2 source;

    public SupplierRouterC(ty2 source, int i) {
        this.selector = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Each invoke passes the same stored source; with selector 9 the call is ty2.v(source),
        // and its return value is returned unchanged as Object.
        switch (this.selector) {
            case 0:
                return ty2.e(this.source);
            case 1:
                return ty2.m(this.source);
            case 2:
                return ty2.n(this.source);
            case 3:
                return ty2.p(this.source);
            case 4:
                return ty2.a(this.source);
            case 5:
                return ty2.q(this.source);
            case 6:
                return ty2.r(this.source);
            case 7:
                return ty2.c(this.source);
            case 8:
                return ty2.b(this.source);
            case 9:
                return ty2.v(this.source);
            case 10:
                return ty2.f(this.source);
            case 11:
                return ty2.t(this.source);
            case 12:
                return ty2.s(this.source);
            case 13:
                return ty2.u(this.source);
            case 14:
                return ty2.d(this.source);
            case 15:
                return ty2.o(this.source);
            case 16:
                return ty2.w(this.source);
            case 17:
                return ty2.h(this.source);
            case 18:
                return ty2.g(this.source);
            case 19:
                return ty2.i(this.source);
            case 20:
                return ty2.j(this.source);
            case 21:
                return ty2.k(this.source);
            // Reached for 22 and above and for every negative selector, since no value is
            // rejected.
            default:
                return ty2.l(this.source);
        }
    }
}
