/*
 * Defers one of three static handler calls that take only an AdObject. Selectors 0 and 1 pick two
 * specific calls, and every other value, negatives included, reaches the third.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;

import kotlin.jvm.functions.Function0;

public final class h_2 implements Function0 {
    public final int c;
    public final AdObject d;

    public h_2(AdObject adObject, int classId) {
        this.c = classId;
        this.d = adObject;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                return HandleInvocationsFromAdViewer.b(this.d);
            case 1:
                return HandleInvocationsFromAdViewer.S(this.d);
            default:
                return HandleInvocationsFromAdViewer.Q(this.d);
        }
    }
}
