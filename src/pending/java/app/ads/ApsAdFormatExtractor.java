package app.ads;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class ApsAdFormatExtractor implements ResponseInvoker {


    public final AdManager source;
    public ApsAdFormatExtractor(AdManager source) { this.source = source; }

    @Override
    public Object invoke(ArrayList result, AdInvocationContext providerContext) {
        ApsAd ad = (ApsAd) result.get(0);

        return ad.getApsAdFormat();
    }
}
