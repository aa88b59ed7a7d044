/*
 * Implements ResponseInvoker by casting argument 0 to an AdSet and returning its ads, ignoring any
 * other arguments and the callback.
 */
package app.ads;

import com.inmobi.media.ads.network.common.model.AdSet;

import java.util.ArrayList;

public final class  AdSetAdsGetter implements ResponseInvoker {
    public final AdSetHost owner;

    public AdSetAdsGetter(AdSetHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        AdSet adSet = (AdSet) arrayList.get(0);
        // This only dereferences owner, so a null owner throws NullPointerException here.
        this.owner.getClass();
        return adSet.getAds();
    }
}
