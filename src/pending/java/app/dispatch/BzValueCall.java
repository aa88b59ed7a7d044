/*
 * Keeps a selector fixed at construction, so every invoke repeats the same static bz2 call on the
 * same captured target and returns its result.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.bz2;

/**
 * Calls one of the static bz2 methods on the captured target, chosen by the selector.
 */
public final class BzValueCall implements Function0 {

    /**
     * Values 0 to 28 each pick their own bz2 method; 29, negatives and any larger value reach
     * bz2.d.
     */
    public final int selector;

    public final bz2 target;

    public BzValueCall(bz2 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
          // The case order is not alphabetical, so renumbering a case changes which method
          // existing callers reach; selector 16, for example, calls bz2.a.
          return switch (selector) {
              case 0 -> bz2.B(target);
              case 1 -> bz2.b(target);
              case 2 -> bz2.x(target);
              case 3 -> bz2.A(target);
              case 4 -> bz2.j(target);
              case 5 -> bz2.n(target);
              case 6 -> bz2.k(target);
              case 7 -> bz2.l(target);
              case 8 -> bz2.m(target);
              case 9 -> bz2.o(target);
              case 10 -> bz2.y(target);
              case 11 -> bz2.p(target);
              case 12 -> bz2.q(target);
              case 13 -> bz2.r(target);
              case 14 -> bz2.t(target);
              case 15 -> bz2.z(target);
              case 16 -> bz2.a(target);
              case 17 -> bz2.c(target);
              case 18 -> bz2.w(target);
              case 19 -> bz2.g(target);
              case 20 -> bz2.i(target);
              case 21 -> bz2.h(target);
              case 22 -> bz2.D(target);
              case 23 -> bz2.u(target);
              case 24 -> bz2.C(target);
              case 25 -> bz2.s(target);
              case 26 -> bz2.v(target);
              case 27 -> bz2.f(target);
              case 28 -> bz2.e(target);
              // The target is passed on as captured, so a null target reaches bz2.d unchanged.
              default -> bz2.d(target);
         };
    }
}
