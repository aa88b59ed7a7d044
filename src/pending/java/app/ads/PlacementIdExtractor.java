package app.ads;

import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

public final class PlacementIdExtractor implements ResponseInvoker {
    public final UnityAdsBridge source;

    public PlacementIdExtractor(UnityAdsBridge unityBannerAd) {
        this.source = unityBannerAd;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        BannerView bannerView = (BannerView) params.get(0);
        this.source.getClass();
        return bannerView.getPlacementId();
    }
}
