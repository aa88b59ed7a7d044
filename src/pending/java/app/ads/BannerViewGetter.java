package app.ads;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;

import java.util.ArrayList;

public final class BannerViewGetter implements ResponseInvoker {
    public final PangleBannerBridge owner;

    public BannerViewGetter(PangleBannerBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList input, AdInvocationContext env) {
        PAGBannerAd bannerAd = (PAGBannerAd) input.get(0);
        owner.getClass();
        return bannerAd.getBannerView();
    }
}
