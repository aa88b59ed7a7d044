/*
 * Wraps a HandleInvocationsFromAdViewer and a case number into a Function0, so a caller can hand
 * over a parameterless call and have it run later. invoke reads both final fields and returns
 * whatever the selected static method returns, passing the stored instance as its only argument.
 * Both fields are set once in the constructor, so every call to invoke on one object runs the same
 * target with the same instance.
 */
package com.unity3d.ads.core.domain;

import kotlin.jvm.functions.Function0;

/**
 * Defers a no-argument call on a single HandleInvocationsFromAdViewer. The case number alone
 * selects which static method runs.
 */
public final class f_2 implements Function0 {
    /**
     * Chooses the static target. It is fixed at construction, so choosing another target needs a
     * new object.
     */
    public final int c;
    /**
     * Passed unchanged to every target, so a null here reaches the static method as it is.
     */
    public final HandleInvocationsFromAdViewer d;

    /**
     * The instance comes before the number here, the reverse of the order b_2 takes its arguments
     * in.
     */
    public f_2(HandleInvocationsFromAdViewer handleInvocationsFromAdViewer, int classId) {
        this.c = classId;
        this.d = handleInvocationsFromAdViewer;
    }

    @Override
    public final Object invoke() {
        // There are 23 targets. Numbers 0 to 21 are explicit, and any other value, including
        // negatives, runs o. A caller passing an out-of-range number gets o silently rather than
        // an error.
        switch (this.c) {
            case 0:
                return HandleInvocationsFromAdViewer.T(this.d);
            case 1:
                return HandleInvocationsFromAdViewer.C(this.d);
            case 2:
                return HandleInvocationsFromAdViewer.h(this.d);
            case 3:
                return HandleInvocationsFromAdViewer.x(this.d);
            case 4:
                return HandleInvocationsFromAdViewer.R(this.d);
            case 5:
                return HandleInvocationsFromAdViewer.O(this.d);
            case 6:
                return HandleInvocationsFromAdViewer.A(this.d);
            case 7:
                return HandleInvocationsFromAdViewer.V(this.d);
            case 8:
                return HandleInvocationsFromAdViewer.a0(this.d);
            case 9:
                return HandleInvocationsFromAdViewer.P(this.d);
            case 10:
                return HandleInvocationsFromAdViewer.L(this.d);
            case 11:
                return HandleInvocationsFromAdViewer.e(this.d);
            case 12:
                return HandleInvocationsFromAdViewer.J(this.d);
            case 13:
                return HandleInvocationsFromAdViewer.E(this.d);
            case 14:
                return HandleInvocationsFromAdViewer.M(this.d);
            case 15:
                return HandleInvocationsFromAdViewer.D(this.d);
            case 16:
                return HandleInvocationsFromAdViewer.I(this.d);
            case 17:
                return HandleInvocationsFromAdViewer.G(this.d);
            case 18:
                return HandleInvocationsFromAdViewer.s(this.d);
            case 19:
                return HandleInvocationsFromAdViewer.z(this.d);
            case 20:
                return HandleInvocationsFromAdViewer.w(this.d);
            case 21:
                return HandleInvocationsFromAdViewer.B(this.d);
            default:
                // Reached for 22 and above as well as for negatives. For example, 22 and -1 both
                // call o.
                return HandleInvocationsFromAdViewer.o(this.d);
        }
    }
}
