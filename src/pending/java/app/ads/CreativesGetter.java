package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

public final class CreativesGetter implements ResponseInvoker {
    public final AdDataHost owner;

    public CreativesGetter(AdDataHost adData) {
        this.owner = adData;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        VastAdSource vastAd = (VastAdSource) args.get(0);
        return vastAd.getCreatives();
    }
}
