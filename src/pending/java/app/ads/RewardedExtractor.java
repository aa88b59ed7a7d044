package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;

public final class RewardedExtractor implements ResponseInvoker {
    public final AdDataHost source;

    public RewardedExtractor(AdDataHost host) {
        this.source = host;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        VideoAd videoAd = (VideoAd) params.get(0);
        this.source.getClass();
        return videoAd.isRewarded();
    }
}
