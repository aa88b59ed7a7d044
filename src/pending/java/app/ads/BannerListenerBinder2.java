/*
 * Attaches an interaction listener to a banner ad, taking both from the argument list, and returns
 * null since the call yields no value.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

import java.util.ArrayList;

public final class BannerListenerBinder2 implements ResponseInvoker {
    public final PangleBannerBridge bridge;

    public BannerListenerBinder2(PangleBannerBridge pangleBannerBridge) {
        this.bridge = pangleBannerBridge;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        PAGBannerAd bannerAd = (PAGBannerAd) arrayList.get(0);
        // Index 1 must hold the listener; a list shorter than two elements throws
        // IndexOutOfBoundsException.
        PAGBannerAdInteractionListener listener = (PAGBannerAdInteractionListener) arrayList.get(1);
        this.bridge.getClass();
        bannerAd.setAdInteractionListener(listener);
        return null;
    }
}
