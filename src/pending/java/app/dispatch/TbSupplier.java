/*
 * Binds a tb3 instance and a kind number into a Kotlin no-argument function; invoke hands the
 * instance to the one tb3 static that kind selects and returns that result as an Object. Its
 * switch has the same shape as ComponentSupplier and ValueSupplier4 but reaches its own set of
 * statics.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.tb3;

/** 无参回调：按kind调用tb3的静态方法。 */
public final class TbSupplier
        implements Function0 {
    /**
     * Values 0 to 28 each map to one tb3 static in no name order. Any other value reaches tb3.C2,
     * so adding a branch must keep the existing numbers unchanged.
     */
    public final int kind;
    public final tb3 target;
    /**
     * kind is not range-checked here, so a negative value such as -1 is accepted and later reaches
     * C2 like any other value outside 0 to 28.
     */
    public TbSupplier(tb3 t, int k) { kind = k; target = t; }
    @Override public final Object invoke() {
        // invoke reads only the two final fields and stores nothing, so calling it twice runs the
        // selected static twice; for example kind 3 calls tb3.c1 on each call.
        switch (kind) {
            case 0: return tb3.i2(target);
            case 1: return tb3.d2(target);
            case 2: return tb3.g2(target);
            case 3: return tb3.c1(target);
            case 4: return tb3.c2(target);
            case 5: return tb3.b2(target);
            case 6: return tb3.Z1(target);
            case 7: return tb3.l2(target);
            case 8: return tb3.m2(target);
            case 9: return tb3.n2(target);
            case 10: return tb3.o2(target);
            case 11: return tb3.q(target);
            case 12: return tb3.p2(target);
            case 13: return tb3.q2(target);
            case 14: return tb3.e1(target);
            case 15: return tb3.r2(target);
            case 16: return tb3.T0(target);
            case 17: return tb3.s2(target);
            case 18: return tb3.t2(target);
            case 19: return tb3.u2(target);
            case 20: return tb3.v2(target);
            case 21: return tb3.w2(target);
            case 22: return tb3.x2(target);
            case 23: return tb3.r(target);
            case 24: return tb3.y2(target);
            case 25: return tb3.f1(target);
            case 26: return tb3.z2(target);
            case 27: return tb3.A2(target);
            case 28: return tb3.B2(target);
            default: return tb3.C2(target);
        }
    }
}
