/*
 * Returns the markup of an Ad.Video passed as the first list element, as a ResponseInvoker for one
 * argument; the callback is ignored.
 */
package app.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdMarkupResolver implements ResponseInvoker {
    public final AdcomAdHolder bridge;

    public AdMarkupResolver(AdcomAdHolder adcomAdHolder) {
        this.bridge = adcomAdHolder;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        Ad.Video video = (Ad.Video) arrayList.get(0);
        // Throws NullPointerException here if bridge is null.
        this.bridge.getClass();
        return video.getAdm();
    }
}
