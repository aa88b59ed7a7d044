package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

public final class CampaignIdExtractor implements ResponseInvoker {

    public final AdSource source;

    public CampaignIdExtractor(AdSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext invocationContext) {
        Ad ad = (Ad)args.get(0);
        this.source.getClass();
        return ad.getCampaignId();
    }
}
