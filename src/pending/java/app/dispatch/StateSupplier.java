/*
 * Binds a yx2 owner to a fixed kind as a no-argument Kotlin function, so each invoke passes the
 * owner to the single static yx2 method that the kind picks and returns its result unchanged.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.yx2;

/**
 * Returns one yx2 state value per kind; numbering is positional and unrelated to method names.
 */
public final class StateSupplier implements Function0 {
    /**
     * This is final, so an instance's mapping never changes after construction; kinds 0 through 28
     * and the default each name a different yx2 method, so no two numbers are interchangeable.
     */
    public final int kind;
    /**
     * This is the sole argument to the chosen yx2 method and is stored without a check.
     */
    public final yx2 owner;

    public StateSupplier(yx2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Upper and lower case names are separate methods: kind 20 calls yx2.a while kind 21 calls
        // yx2.A, and kind 0 calls yx2.B rather than yx2.b, which is the method kind 5 uses.
        switch (this.kind) {
            case 0:
                return yx2.B(this.owner);
            case 1:
                return yx2.C(this.owner);
            case 2:
                return yx2.p(this.owner);
            case 3:
                return yx2.s(this.owner);
            case 4:
                return yx2.f(this.owner);
            case 5:
                return yx2.b(this.owner);
            case 6:
                return yx2.o(this.owner);
            case 7:
                return yx2.k(this.owner);
            case 8:
                return yx2.d(this.owner);
            case 9:
                return yx2.g(this.owner);
            case 10:
                return yx2.l(this.owner);
            case 11:
                return yx2.m(this.owner);
            case 12:
                return yx2.n(this.owner);
            case 13:
                return yx2.w(this.owner);
            case 14:
                return yx2.e(this.owner);
            case 15:
                return yx2.x(this.owner);
            case 16:
                return yx2.y(this.owner);
            case 17:
                return yx2.z(this.owner);
            case 18:
                return yx2.j(this.owner);
            case 19:
                return yx2.q(this.owner);
            case 20:
                return yx2.a(this.owner);
            case 21:
                return yx2.A(this.owner);
            case 22:
                return yx2.i(this.owner);
            case 23:
                return yx2.c(this.owner);
            case 24:
                return yx2.u(this.owner);
            case 25:
                return yx2.D(this.owner);
            case 26:
                return yx2.t(this.owner);
            case 27:
                return yx2.h(this.owner);
            case 28:
                return yx2.v(this.owner);
            // Kind 29 and above, or a negative kind, all return yx2.r.
            default:
                return yx2.r(this.owner);
        }
    }
}
