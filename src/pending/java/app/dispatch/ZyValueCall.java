/*
 * Binds a zy2 instance and a selector into a Function0 that passes the instance to one of
 * twenty-four static zy2 methods and returns that method's result. Selectors 0 to 22 each pick one
 * method, and any other value calls zy2.p.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.zy2;

/**
 * Calls one of the static zy2 methods on the captured target, chosen by the selector.
 */
public final class ZyValueCall implements Function0 {

    public final int selector;

    /**
     * Passed unchanged to whichever method the selector picks, with no null check here.
     */
    public final zy2 target;

    public ZyValueCall(zy2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
          // Selectors are position codes rather than name order: 0 calls zy2.h and 7 calls zy2.a.
          return switch (selector) {
              case 0 -> zy2.h(target);
              case 1 -> zy2.q(target);
              case 2 -> zy2.r(target);
              case 3 -> zy2.s(target);
              case 4 -> zy2.w(target);
              case 5 -> zy2.t(target);
              case 6 -> zy2.g(target);
              case 7 -> zy2.a(target);
              case 8 -> zy2.e(target);
              case 9 -> zy2.f(target);
              case 10 -> zy2.l(target);
              case 11 -> zy2.d(target);
              case 12 -> zy2.c(target);
              case 13 -> zy2.b(target);
              case 14 -> zy2.v(target);
              case 15 -> zy2.u(target);
              case 16 -> zy2.x(target);
              case 17 -> zy2.j(target);
              case 18 -> zy2.k(target);
              case 19 -> zy2.i(target);
              case 20 -> zy2.m(target);
              case 21 -> zy2.n(target);
              case 22 -> zy2.o(target);
              // Also reached for negative selectors and any value of 23 or more.
              default -> zy2.p(target);
         };
    }
}
