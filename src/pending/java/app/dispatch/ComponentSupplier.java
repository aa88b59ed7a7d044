/*
 * Wraps one tb3 instance as a Kotlin no-argument function whose kind number, fixed at
 * construction, chooses which of thirty tb3 statics invoke calls with that instance. None of these
 * statics is also reached by TbSupplier or ValueSupplier4, so the three classes together cover
 * ninety different ones.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.tb3;

/** 无参回调：按kind调用tb3的静态方法。 */
public final class ComponentSupplier
        implements Function0 {
    /**
     * Values 0 to 28 each map to one tb3 static; method names follow no order of kind. Every other
     * value falls to H1, so a mistyped kind gives a result rather than an error.
     */
    public final int kind;
    public final tb3 target;
    /**
     * Both fields are final and set only here, so one instance always makes the same call; a
     * different choice needs a new ComponentSupplier.
     */
    public ComponentSupplier(tb3 t, int k) { kind = k; target = t; }
    @Override public final Object invoke() {
        // Each branch returns at once, so no case falls through; for example kind 5 passes target
        // to tb3.j and returns its result unchanged, and invoke keeps nothing between calls.
        switch (kind) {
            case 0: return tb3.M0(target);
            case 1: return tb3.O0(target);
            case 2: return tb3.U0(target);
            case 3: return tb3.W0(target);
            case 4: return tb3.V0(target);
            case 5: return tb3.j(target);
            case 6: return tb3.o1(target);
            case 7: return tb3.n1(target);
            case 8: return tb3.X0(target);
            case 9: return tb3.p1(target);
            case 10: return tb3.q1(target);
            case 11: return tb3.l(target);
            case 12: return tb3.s1(target);
            case 13: return tb3.u1(target);
            case 14: return tb3.v1(target);
            case 15: return tb3.w1(target);
            case 16: return tb3.t1(target);
            case 17: return tb3.r1(target);
            case 18: return tb3.x1(target);
            case 19: return tb3.Y0(target);
            case 20: return tb3.y1(target);
            case 21: return tb3.z1(target);
            case 22: return tb3.A1(target);
            case 23: return tb3.m(target);
            case 24: return tb3.C1(target);
            case 25: return tb3.B1(target);
            case 26: return tb3.D1(target);
            case 27: return tb3.E1(target);
            case 28: return tb3.F1(target);
            default: return tb3.H1(target);
        }
    }
}
