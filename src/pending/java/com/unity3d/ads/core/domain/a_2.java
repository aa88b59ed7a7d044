/*
 * Defers one of four single-argument static calls behind a no-argument function. The constructor
 * takes the target before the selector, and invoke casts the stored target to the type the chosen
 * call needs.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.repository.SessionRepository;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
    public final int c;
    public final Object d;

    public a_2(Object target, int classId) {
        this.c = classId;
        this.d = target;
    }

    @Override
    public final Object invoke() {
        // Any selector other than 0, 1 or 2 reaches the token-number call, so the stored target
        // must then be a SessionRepository.
        switch (this.c) {
            case 0:
                return AndroidGetInitModuleListeners.a((AndroidGetInitModuleListeners) this.d);
            case 1:
                return AndroidGetIsAdActivity.a((AndroidGetIsAdActivity) this.d);
            case 2:
                return CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) this.d);
            default:
                return CommonTokenNumberProvider.a((SessionRepository) this.d);
        }
    }
}
