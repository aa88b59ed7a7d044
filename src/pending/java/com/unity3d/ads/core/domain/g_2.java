/*
 * Pairs an AdObject with the invocation handler. On invoke, it calls one of nineteen static
 * handler methods chosen by the selector. Every call passes the AdObject first and the handler
 * second, whatever order the constructors take them in.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {
    public final int c;
    public final AdObject e;
    public final HandleInvocationsFromAdViewer d;

    /**
     * Fixes the selector at 18, which no case matches, so invoke reaches the default call Y. The
     * parameters here run AdObject then handler, the reverse of the other constructor.
     */
    public g_2(AdObject adObject, HandleInvocationsFromAdViewer handleInvocationsFromAdViewer) {
        this.c = 18;
        this.e = adObject;
        this.d = handleInvocationsFromAdViewer;
    }

    /**
     * Handler first and selector last. Values 0 to 17 pick a specific method, and anything else,
     * including 18, reaches the same Y call as the two-argument constructor.
     */
    public g_2(HandleInvocationsFromAdViewer handleInvocationsFromAdViewer, AdObject adObject, int classId) {
        this.c = classId;
        this.d = handleInvocationsFromAdViewer;
        this.e = adObject;
    }

    @Override
    public final Object invoke() {
        // Callers store bare numbers, so renumbering or reordering these cases would silently
        // change which handler method an existing selector reaches.
        switch (this.c) {
            case 0:
                return HandleInvocationsFromAdViewer.k(this.e, this.d);
            case 1:
                return HandleInvocationsFromAdViewer.b0(this.e, this.d);
            case 2:
                return HandleInvocationsFromAdViewer.q(this.e, this.d);
            case 3:
                return HandleInvocationsFromAdViewer.f(this.e, this.d);
            case 4:
                return HandleInvocationsFromAdViewer.l(this.e, this.d);
            case 5:
                return HandleInvocationsFromAdViewer.t(this.e, this.d);
            case 6:
                return HandleInvocationsFromAdViewer.d(this.e, this.d);
            case 7:
                return HandleInvocationsFromAdViewer.i(this.e, this.d);
            case 8:
                return HandleInvocationsFromAdViewer.Z(this.e, this.d);
            case 9:
                return HandleInvocationsFromAdViewer.n(this.e, this.d);
            case 10:
                return HandleInvocationsFromAdViewer.U(this.e, this.d);
            case 11:
                return HandleInvocationsFromAdViewer.u(this.e, this.d);
            case 12:
                return HandleInvocationsFromAdViewer.X(this.e, this.d);
            case 13:
                return HandleInvocationsFromAdViewer.K(this.e, this.d);
            case 14:
                return HandleInvocationsFromAdViewer.a(this.e, this.d);
            case 15:
                return HandleInvocationsFromAdViewer.c(this.e, this.d);
            case 16:
                return HandleInvocationsFromAdViewer.F(this.e, this.d);
            case 17:
                return HandleInvocationsFromAdViewer.W(this.e, this.d);
            default:
                return HandleInvocationsFromAdViewer.Y(this.e, this.d);
        }
    }
}
