/*
 * Answers a ResponseInvoker call with the rewards of the ad model given as the first list element.
 */
package app.ads;

import com.inmobi.media.ads.network.common.model.Ad;

import java.util.ArrayList;

public final class RewardsExtractor implements ResponseInvoker {
    public final AdSetHost host;

    public RewardsExtractor(AdSetHost inmobiAdapter) {
        this.host = inmobiAdapter;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        ArrayList<Object> arrayList2 = arrayList;
        Ad ad = (Ad) arrayList2.get(0);
        AdSetHost inmobiAdapter = this.host;
        // A null host throws NullPointerException before the rewards are read.
        inmobiAdapter.getClass();
        return ad.getRewards();
    }
}
