/*
 * Implements ResponseInvoker for a VAST Creative by returning the companion ads of the Creative
 * passed at argument 0.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Creative;

public final class  CompanionAdsGetter implements ResponseInvoker {
    public final AdDataHost owner;

    public CompanionAdsGetter(AdDataHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        Creative creative = (Creative) arrayList.get(0);
        // The owner is only dereferenced, so a null owner fails here before the Creative is read.
        this.owner.getClass();
        return creative.getCompanionAds();
    }
}
