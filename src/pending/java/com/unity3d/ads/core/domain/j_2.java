/*
 * Captures listeners and a placement id with a selector, so invoke forwards both to one of four
 * static show-use-case calls. Values 0, 1 and 2 choose specific calls, and any other value falls
 * to the fourth.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.Listeners;

import kotlin.jvm.functions.Function0;

public final class j_2 implements Function0 {
    public final int c;
    public final Listeners d;
    public final String e;

    public j_2(Listeners listeners, String placementId, int classId) {
        this.c = classId;
        this.d = listeners;
        this.e = placementId;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                return LegacyShowUseCase.c(this.d, this.e);
            case 1:
                return LegacyShowUseCase.d(this.d, this.e);
            case 2:
                return LegacyShowUseCase.a(this.d, this.e);
            default:
                return LegacyShowUseCase.b(this.d, this.e);
        }
    }
}
