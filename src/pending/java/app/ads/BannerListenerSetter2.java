package app.ads;

import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MTGBannerView;

import java.util.ArrayList;

public final class BannerListenerSetter2 implements ResponseInvoker {
    public final CampaignSource source;

    public BannerListenerSetter2(CampaignSource campaignSource) {
        this.source = campaignSource;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        ((MTGBannerView) arrayList.get(0)).setBannerAdListener((BannerAdListener) arrayList.get(1));
        return null;
    }
}
