/*
 * Holds a selector and two arguments and, on invoke, forwards them to one of four static calls and
 * returns the result. The second argument's expected type depends on the selector: a listener, a
 * String, an AdObject or a LoadResult.Failure.
 */
package com.unity3d.ads.core.domain;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.LoadResult;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    public final int c;
    public final Object d;
    public final Object e;

    public b_2(int classId, Object first, Object second) {
        this.c = classId;
        this.d = first;
        this.e = second;
    }

    @Override
    public final Object invoke() {
        // Cases 2 and 3 both call LegacyLoadUseCase but expect different second arguments. A
        // selector paired with the wrong argument fails the cast and throws.
        switch (this.c) {
            case 0:
                return AndroidGetLifecycleFlow$invoke$2.h((AndroidGetLifecycleFlow) this.d, (AndroidGetLifecycleFlow$invoke$2$listener$1) this.e);
            case 1:
                return CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) this.d, (String) this.e);
            case 2:
                return LegacyLoadUseCase.b((LegacyLoadUseCase) this.d, (AdObject) this.e);
            default:
                return LegacyLoadUseCase.a((LegacyLoadUseCase) this.d, (LoadResult.Failure) this.e);
        }
    }
}
