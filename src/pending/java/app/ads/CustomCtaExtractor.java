package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class CustomCtaExtractor implements ResponseInvoker {
    public final AdSource source;

    public CustomCtaExtractor(AdSource smaatoBannerAd) {
        this.source = smaatoBannerAd;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        Ad ad = (Ad) params.get(0);
        this.source.getClass();
        return ad.isCustomCTAEnabled();
    }
}
