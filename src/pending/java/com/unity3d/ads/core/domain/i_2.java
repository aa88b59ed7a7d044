/*
 * Turns a single number into a Function0 that, when invoked, returns the result of a parameterless
 * static call. No objects are captured, so two instances built with the same number behave the
 * same. The number is therefore the whole contract between the code that builds the wrapper and
 * the code that later runs it.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.services.core.di.ServiceProvider;

import kotlin.jvm.functions.Function0;

/**
 * Holds no captured state. Each number maps to a static factory or lookup.
 */
public final class i_2 implements Function0 {
    /**
     * Read on every invoke. Being final, it never changes the target after construction.
     */
    public final int c;

    /**
     * Accepts any int with no range check, so a bad number shows up only as a call through the
     * default branch.
     */
    public i_2(int classId) {
        this.c = classId;
    }

    @Override
    public final Object invoke() {
        // Numbers 0 to 5 go to HandleInvocationsFromAdViewer, 6 goes to WebViewScreenCapture, and
        // 7 onward go to ServiceProvider. Inserting a case shifts nothing, but renumbering breaks
        // every existing caller. Any number above 28, or below 0, returns V1.
        switch (this.c) {
            case 0:
                return HandleInvocationsFromAdViewer.j();
            case 1:
                return HandleInvocationsFromAdViewer.p();
            case 2:
                return HandleInvocationsFromAdViewer.g();
            case 3:
                return HandleInvocationsFromAdViewer.N();
            case 4:
                return HandleInvocationsFromAdViewer.y();
            case 5:
                return HandleInvocationsFromAdViewer.r();
            case 6:
                // The only case here that goes to WebViewScreenCapture.
                return WebViewScreenCapture.a();
            case 7:
                return ServiceProvider.e3();
            case 8:
                return ServiceProvider.o0();
            case 9:
                return ServiceProvider.U0();
            case 10:
                return ServiceProvider.Q1();
            case 11:
                return ServiceProvider.b1();
            case 12:
                return ServiceProvider.k0();
            case 13:
                return ServiceProvider.F1();
            case 14:
                return ServiceProvider.m();
            case 15:
                return ServiceProvider.S1();
            case 16:
                return ServiceProvider.s3();
            case 17:
                return ServiceProvider.p();
            case 18:
                return ServiceProvider.i0();
            case 19:
                return ServiceProvider.g0();
            case 20:
                return ServiceProvider.U();
            case 21:
                return ServiceProvider.j0();
            case 22:
                return ServiceProvider.L2();
            case 23:
                return ServiceProvider.Z2();
            case 24:
                return ServiceProvider.n3();
            case 25:
                return ServiceProvider.P();
            case 26:
                return ServiceProvider.E();
            case 27:
                return ServiceProvider.W2();
            case 28:
                return ServiceProvider.J0();
            default:
                // For example, 29 and -1 both end up here, just as an unlisted number in the other
                // wrappers reaches their last target.
                return ServiceProvider.V1();
        }
    }
}
