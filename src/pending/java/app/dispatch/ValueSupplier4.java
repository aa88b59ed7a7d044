/*
 * Turns a tb3 instance plus a kind number into a Kotlin no-argument function: invoke switches on
 * kind and returns whatever the matching tb3 static yields for that instance. Nothing is cached,
 * so each call runs the static again.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import yads.tb3;

/** 无参回调：按kind调用tb3的静态方法。 */
public final class ValueSupplier4
        implements Function0 {
    /**
     * Values 0 to 28 each pick one tb3 static, and the mapping does not follow the method names.
     * Any other value falls to tb3.p, so a bad kind is not detected.
     */
    public final int kind;
    public final tb3 target;
    /**
     * The constructor takes target before kind but stores kind first; neither is validated, so a
     * null target is handed on unchanged to whichever static is chosen.
     */
    public ValueSupplier4(tb3 t, int k) { kind = k; target = t; }
    @Override public final Object invoke() {
        // As a worked case, kind 13 calls T1 and kind 14 calls S1, so neighbouring numbers need
        // not map to neighbouring names; check this table rather than the name sequence before
        // renumbering.
        switch (kind) {
            case 0: return tb3.Z0(target);
            case 1: return tb3.G1(target);
            case 2: return tb3.I1(target);
            case 3: return tb3.J1(target);
            case 4: return tb3.L1(target);
            case 5: return tb3.n(target);
            case 6: return tb3.K1(target);
            case 7: return tb3.M1(target);
            case 8: return tb3.N1(target);
            case 9: return tb3.O1(target);
            case 10: return tb3.P1(target);
            case 11: return tb3.a1(target);
            case 12: return tb3.R1(target);
            case 13: return tb3.T1(target);
            case 14: return tb3.S1(target);
            case 15: return tb3.Q1(target);
            case 16: return tb3.U1(target);
            case 17: return tb3.o(target);
            case 18: return tb3.W1(target);
            case 19: return tb3.Y1(target);
            case 20: return tb3.X1(target);
            case 21: return tb3.V1(target);
            case 22: return tb3.b1(target);
            case 23: return tb3.a2(target);
            case 24: return tb3.e2(target);
            case 25: return tb3.f2(target);
            case 26: return tb3.h2(target);
            case 27: return tb3.j2(target);
            case 28: return tb3.k2(target);
            default: return tb3.p(target);
        }
    }
}
