/*
 * Binds an fz2 instance and a selector into a Function0. On each invoke it passes the instance to
 * one of sixteen static fz2 methods and returns that method's result. Selectors 0 to 14 each map
 * to one method, and any other value calls fz2.f.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.fz2;

/**
 * Calls one of the static fz2 methods on the captured target, chosen by the selector.
 */
public final class FzValueCall implements Function0 {

    public final int selector;

    public final fz2 target;

    public FzValueCall(fz2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
          // The mapping goes by position, not by name: selector 1 calls k and selector 14 calls b.
          return switch (selector) {
              case 0 -> fz2.a(target);
              case 1 -> fz2.k(target);
              case 2 -> fz2.c(target);
              case 3 -> fz2.d(target);
              case 4 -> fz2.e(target);
              case 5 -> fz2.n(target);
              case 6 -> fz2.o(target);
              case 7 -> fz2.g(target);
              case 8 -> fz2.m(target);
              case 9 -> fz2.l(target);
              case 10 -> fz2.p(target);
              case 11 -> fz2.h(target);
              case 12 -> fz2.j(target);
              case 13 -> fz2.i(target);
              case 14 -> fz2.b(target);
              // Also handles negative selectors and any value of 15 or more.
              default -> fz2.f(target);
         };
    }
}
