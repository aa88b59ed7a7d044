package app.ads;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

public final class CampaignExtractor implements ResponseInvoker {

    public final NetworkLoader source;

    public CampaignExtractor(NetworkLoader source) { this.source = source; }

    @Override
    public Object invoke(ArrayList result, AdInvocationContext providerContext) {
        final Advertisement advertisement = (Advertisement) result.get(0);
        return advertisement.getCampaign();
    }
}
