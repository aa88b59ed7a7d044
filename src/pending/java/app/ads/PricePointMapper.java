package app.ads;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class PricePointMapper implements ResponseInvoker {
    public final AdManager pricing;

    public PricePointMapper(AdManager priceinfo) {
        pricing = priceinfo;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ad) {
        ApsAd ad1 = (ApsAd) args.get(0);
        this.pricing.getClass();
        return ad1.getPricePoint();
    }
}
