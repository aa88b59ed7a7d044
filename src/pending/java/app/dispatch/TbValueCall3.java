/*
 * Binds a tb3 instance and a selector into a Function0 that passes the instance to one of thirty
 * static tb3 methods and returns the result. Selectors 0 to 28 each pick one method, and any other
 * value calls tb3.R0. None of these methods appear in TbValueCall or TbSecondCall.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.tb3;

/**
 * Calls one of the static tb3 methods on the captured target, chosen by the selector.
 */
public final class TbValueCall3 implements Function0 {

    public final int selector;

    /**
     * Passed unchanged to the chosen method, with no null check here.
     */
    public final tb3 target;

    public TbValueCall3(tb3 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
          // The mapping goes by position, not name: selector 6 calls tb3.k1, and 21 and 22 call L0
          // and K0 in that order.
          return switch (selector) {
              case 0 -> tb3.r0(target);
              case 1 -> tb3.t0(target);
              case 2 -> tb3.u0(target);
              case 3 -> tb3.v0(target);
              case 4 -> tb3.w0(target);
              case 5 -> tb3.x0(target);
              case 6 -> tb3.k1(target);
              case 7 -> tb3.y0(target);
              case 8 -> tb3.z0(target);
              case 9 -> tb3.A0(target);
              case 10 -> tb3.B0(target);
              case 11 -> tb3.h(target);
              case 12 -> tb3.C0(target);
              case 13 -> tb3.D0(target);
              case 14 -> tb3.E0(target);
              case 15 -> tb3.F0(target);
              case 16 -> tb3.G0(target);
              case 17 -> tb3.l1(target);
              case 18 -> tb3.H0(target);
              case 19 -> tb3.I0(target);
              case 20 -> tb3.J0(target);
              case 21 -> tb3.L0(target);
              case 22 -> tb3.K0(target);
              case 23 -> tb3.i(target);
              case 24 -> tb3.N0(target);
              case 25 -> tb3.P0(target);
              case 26 -> tb3.Q0(target);
              case 27 -> tb3.S0(target);
              case 28 -> tb3.m1(target);
              // Also handles negative selectors and any value from 29 upward.
              default -> tb3.R0(target);
         };
    }
}
