package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class BrandAdMapper implements ResponseInvoker {
    public final AdSource holder;

    public BrandAdMapper(AdSource ad) {
        holder = ad;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ad) {
        Ad br = (Ad) args.get(0);
        this.holder.getClass();
        return br.isBrandAd();
    }
}
