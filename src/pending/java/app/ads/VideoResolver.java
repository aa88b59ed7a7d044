/*
 * Returns the Video part of an Ad protobuf message taken from index 0; the callback is ignored.
 */
package app.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class VideoResolver implements ResponseInvoker {
    public final AdcomAdHolder bridge;

    public VideoResolver(AdcomAdHolder adcomAdHolder) {
        this.bridge = adcomAdHolder;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        Ad ad = (Ad) arrayList.get(0);
        // Throws NullPointerException here if bridge is null.
        this.bridge.getClass();
        return ad.getVideo();
    }
}
