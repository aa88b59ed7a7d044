package app.ads;

import com.inmobi.media.ads.network.common.model.Ad;

import java.util.ArrayList;

public final class CreativeIdGetter2 implements ResponseInvoker {
    public final AdSetHost owner;

    public CreativeIdGetter2(AdSetHost adSet) {
        this.owner = adSet;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        Ad ad = (Ad) args.get(0);
        return ad.getCreativeId();
    }
}
