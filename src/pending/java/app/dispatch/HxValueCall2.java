/*
 * Binds an hx0 instance and a selector into a Function0 that passes the instance to one of
 * eighteen static hx0 methods and returns the result. Selectors 0 to 16 each pick one method, and
 * any other value calls hx0.O.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.hx0;

/**
 * Calls one of the static hx0 methods on the captured target, chosen by the selector.
 */
public final class HxValueCall2 implements Function0 {

    public final int selector;

    public final hx0 target;

    public HxValueCall2(hx0 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
          // Mapped by position: selector 10 calls hx0.c and selector 14 calls hx0.b.
          return switch (selector) {
              case 0 -> hx0.m(target);
              case 1 -> hx0.v(target);
              case 2 -> hx0.D(target);
              case 3 -> hx0.X(target);
              case 4 -> hx0.A(target);
              case 5 -> hx0.t(target);
              case 6 -> hx0.y(target);
              case 7 -> hx0.C(target);
              case 8 -> hx0.g(target);
              case 9 -> hx0.N(target);
              case 10 -> hx0.c(target);
              case 11 -> hx0.T(target);
              case 12 -> hx0.R(target);
              case 13 -> hx0.I(target);
              case 14 -> hx0.b(target);
              case 15 -> hx0.L(target);
              case 16 -> hx0.d(target);
              // Also reached for negative selectors and any value of 17 or more.
              default -> hx0.O(target);
         };
    }
}
