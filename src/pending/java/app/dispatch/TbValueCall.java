/*
 * Binds a tb3 instance and a selector into a Function0 that passes the instance to one of thirty
 * static tb3 methods and returns that method's result. Selectors 0 to 28 each pick one method, and
 * any other value calls tb3.T. This group does not overlap the methods used by TbSecondCall or
 * TbValueCall3.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.tb3;

/**
 * Calls one of the static tb3 methods on the captured target, chosen by the selector.
 */
public final class TbValueCall implements Function0 {

    public final int selector;

    /**
     * Passed unchanged to the chosen method, with no null check here.
     */
    public final tb3 target;

    public TbValueCall(tb3 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
          // Selectors are position codes: 10 calls tb3.c and 11 calls tb3.h1, so the case order is
          // the contract with callers.
          return switch (selector) {
              case 0 -> tb3.a(target);
              case 1 -> tb3.v(target);
              case 2 -> tb3.w(target);
              case 3 -> tb3.z(target);
              case 4 -> tb3.A(target);
              case 5 -> tb3.B(target);
              case 6 -> tb3.C(target);
              case 7 -> tb3.D(target);
              case 8 -> tb3.E(target);
              case 9 -> tb3.F(target);
              case 10 -> tb3.c(target);
              case 11 -> tb3.h1(target);
              case 12 -> tb3.H(target);
              case 13 -> tb3.G(target);
              case 14 -> tb3.I(target);
              case 15 -> tb3.J(target);
              case 16 -> tb3.K(target);
              case 17 -> tb3.x(target);
              case 18 -> tb3.y(target);
              case 19 -> tb3.L(target);
              case 20 -> tb3.M(target);
              case 21 -> tb3.N(target);
              case 22 -> tb3.k(target);
              case 23 -> tb3.d(target);
              case 24 -> tb3.O(target);
              case 25 -> tb3.P(target);
              case 26 -> tb3.Q(target);
              case 27 -> tb3.R(target);
              case 28 -> tb3.S(target);
              // Also handles negative selectors and any value of 29 or more.
              default -> tb3.T(target);
         };
    }
}
