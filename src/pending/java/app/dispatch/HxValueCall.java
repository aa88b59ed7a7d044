/*
 * Binds an hx0 instance and a selector into a Function0 that passes the instance to one of thirty
 * static hx0 methods and returns that method's result. Selectors 0 to 28 each pick one method, and
 * anything else calls hx0.p. HxValueCall2 applies the same pattern to eighteen other hx0 methods,
 * none of which appear here.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.hx0;

/**
 * Calls one of the static hx0 methods on the captured target, chosen by the selector.
 */
public final class HxValueCall implements Function0 {

    public final int selector;

    /**
     * Passed unchanged to whichever method the selector picks, with no null check here.
     */
    public final hx0 target;

    public HxValueCall(hx0 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
          // Selectors are position codes that do not follow method names; for example, 7 calls
          // hx0.a and 8 calls hx0.e0.
          return switch (selector) {
              case 0 -> hx0.Y(target);
              case 1 -> hx0.M(target);
              case 2 -> hx0.W(target);
              case 3 -> hx0.x(target);
              case 4 -> hx0.J(target);
              case 5 -> hx0.U(target);
              case 6 -> hx0.S(target);
              case 7 -> hx0.a(target);
              case 8 -> hx0.e0(target);
              case 9 -> hx0.f0(target);
              case 10 -> hx0.K(target);
              case 11 -> hx0.c0(target);
              case 12 -> hx0.Q(target);
              case 13 -> hx0.V(target);
              case 14 -> hx0.b0(target);
              case 15 -> hx0.a0(target);
              case 16 -> hx0.Z(target);
              case 17 -> hx0.G(target);
              case 18 -> hx0.e(target);
              case 19 -> hx0.l(target);
              case 20 -> hx0.u(target);
              case 21 -> hx0.d0(target);
              case 22 -> hx0.f(target);
              case 23 -> hx0.F(target);
              case 24 -> hx0.i(target);
              case 25 -> hx0.z(target);
              case 26 -> hx0.s(target);
              case 27 -> hx0.o(target);
              case 28 -> hx0.H(target);
              // Also reached for negative selectors and any value from 29 upward.
              default -> hx0.p(target);
         };
    }
}
