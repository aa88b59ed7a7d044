/*
 * Binds a tb3 instance and a selector into a Function0 that passes the instance to one of thirty
 * static tb3 methods and returns the result. Selectors 0 to 28 each pick one method, and anything
 * else calls tb3.g. TbValueCall and TbValueCall3 cover two other groups of thirty tb3 methods, and
 * no method appears in more than one of the three.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.tb3;

/**
 * Calls one of the static tb3 methods on the captured target, chosen by the selector.
 */
public final class TbSecondCall implements Function0 {

    public final int selector;

    /**
     * Passed unchanged to every call and not checked for null.
     */
    public final tb3 target;

    public TbSecondCall(tb3 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
          // The mapping goes by position, not by name: selector 3 calls tb3.g1 and selector 5
          // calls tb3.e.
          return switch (selector) {
              case 0 -> tb3.U(target);
              case 1 -> tb3.V(target);
              case 2 -> tb3.W(target);
              case 3 -> tb3.g1(target);
              case 4 -> tb3.X(target);
              case 5 -> tb3.e(target);
              case 6 -> tb3.Y(target);
              case 7 -> tb3.Z(target);
              case 8 -> tb3.a0(target);
              case 9 -> tb3.b0(target);
              case 10 -> tb3.c0(target);
              case 11 -> tb3.d0(target);
              case 12 -> tb3.e0(target);
              case 13 -> tb3.f0(target);
              case 14 -> tb3.j1(target);
              case 15 -> tb3.g0(target);
              case 16 -> tb3.h0(target);
              case 17 -> tb3.f(target);
              case 18 -> tb3.i0(target);
              case 19 -> tb3.j0(target);
              case 20 -> tb3.k0(target);
              case 21 -> tb3.l0(target);
              case 22 -> tb3.m0(target);
              case 23 -> tb3.n0(target);
              case 24 -> tb3.o0(target);
              case 25 -> tb3.i1(target);
              case 26 -> tb3.p0(target);
              case 27 -> tb3.q0(target);
              case 28 -> tb3.s0(target);
              // Also reached for negative selectors and any value from 29 upward.
              default -> tb3.g(target);
         };
    }
}
