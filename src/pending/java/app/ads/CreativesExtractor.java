/*
 * Answers a ResponseInvoker call with the creatives of the VAST Wrapper given as the first list
 * element, and later elements are ignored.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

public final class CreativesExtractor implements ResponseInvoker {
    public final AdDataHost host;

    public CreativesExtractor(AdDataHost maxAdapter) {
        this.host = maxAdapter;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        ArrayList<Object> arrayList2 = arrayList;
        Wrapper wrapper = (Wrapper) arrayList2.get(0);
        AdDataHost maxAdapter = this.host;
        // Fails with NullPointerException if the host is null.
        maxAdapter.getClass();
        return wrapper.getCreatives();
    }
}
