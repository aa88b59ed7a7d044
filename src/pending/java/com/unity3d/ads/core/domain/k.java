/*
 * Defers one of two show-result callbacks. Each constructor fixes the selector itself, so the
 * overload used decides which call invoke makes. Both calls receive the listeners and placement id
 * first, and the other two fields hold different types per overload.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.adplayer.model.ShowStatus;
import com.unity3d.ads.core.data.model.Listeners;

import kotlin.jvm.functions.Function0;

public final class k implements Function0 {
    public final int c;
    public final Listeners d;
    public final String e;
    /**
     * Untyped because the overloads store different things here: the show error in one, the
     * LegacyShowUseCase in the other.
     */
    public final Object g;
    public final Object f;

    public k(Listeners listeners, String placementId, ShowStatus showStatus, LegacyShowUseCase legacyShowUseCase) {
        this.c = 1;
        this.d = listeners;
        this.e = placementId;
        this.f = showStatus;
        this.g = legacyShowUseCase;
    }

    @Override
    public final Object invoke() {
        switch (this.c) {
            case 0:
                // Passes g before f, matching the error constructor, which put the error in g and
                // the message in f.
                return LegacyShowUseCase$showError$1.h(this.d, this.e, (UnityAds.UnityAdsShowError) this.g, (String) this.f);
            default:
                return LegacyShowUseCase.e(this.d, this.e, (ShowStatus) this.f, (LegacyShowUseCase) this.g);
        }
    }

    /**
     * Sets selector 0 for the error call. It fills g and f in the opposite pairing of types from
     * the status constructor.
     */
    public k(Listeners listeners, String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        this.c = 0;
        this.d = listeners;
        this.e = placementId;
        this.g = unityAdsShowError;
        this.f = message;
    }
}
