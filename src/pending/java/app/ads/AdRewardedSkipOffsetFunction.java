package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class AdRewardedSkipOffsetFunction implements ResponseInvoker {
    public final AdSource adSource;

    public AdRewardedSkipOffsetFunction(AdSource adSource) {
        this.adSource = adSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        Ad ad = (Ad) params.get(0);
        adSource.getClass();
        return ad.getVideoRewardedSkipOffset();
    }
}
