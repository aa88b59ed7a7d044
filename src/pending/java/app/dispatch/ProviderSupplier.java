/*
 * Wraps an ez2 owner and a fixed kind number as a no-argument Kotlin function, so each invoke
 * passes the owner to the one static ez2 method that the kind selects and returns that method's
 * result unchanged.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.ez2;

/**
 * Maps kind 0 to 21 onto ez2 methods in a non-alphabetical order; kind numbers are positional and
 * must stay stable for existing callers.
 */
public final class ProviderSupplier implements Function0 {
    /**
     * This is final and set only in the constructor, so an instance calls the same ez2 method on
     * every invoke; giving an existing number a different method would change what every instance
     * built with it returns.
     */
    public final int kind;
    /**
     * This is the only argument handed to whichever ez2 method runs, and it is stored without a
     * check, so a null owner reaches that method as it is.
     */
    public final ez2 owner;

    public ProviderSupplier(ez2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Method letters do not follow kind order: kind 4 calls ez2.t while kind 5 calls ez2.q,
        // and kind 9 calls ez2.a.
        switch (this.kind) {
            case 0:
                return ez2.e(this.owner);
            case 1:
                return ez2.m(this.owner);
            case 2:
                return ez2.n(this.owner);
            case 3:
                return ez2.o(this.owner);
            case 4:
                return ez2.t(this.owner);
            case 5:
                return ez2.q(this.owner);
            case 6:
                return ez2.r(this.owner);
            case 7:
                return ez2.b(this.owner);
            case 8:
                return ez2.v(this.owner);
            case 9:
                return ez2.a(this.owner);
            case 10:
                return ez2.c(this.owner);
            case 11:
                return ez2.p(this.owner);
            case 12:
                return ez2.s(this.owner);
            case 13:
                return ez2.d(this.owner);
            case 14:
                return ez2.u(this.owner);
            case 15:
                return ez2.w(this.owner);
            case 16:
                return ez2.g(this.owner);
            case 17:
                return ez2.h(this.owner);
            case 18:
                return ez2.f(this.owner);
            case 19:
                return ez2.i(this.owner);
            case 20:
                return ez2.j(this.owner);
            case 21:
                return ez2.k(this.owner);
            // Any kind of 22 or more, or a negative kind, returns ez2.l.
            default:
                return ez2.l(this.owner);
        }
    }
}
