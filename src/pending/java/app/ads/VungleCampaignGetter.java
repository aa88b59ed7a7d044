package app.ads;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class VungleCampaignGetter implements ResponseInvoker {
    public final AdapterIdentity owner;

    public VungleCampaignGetter(AdapterIdentity owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList input, AdInvocationContext env) {
        AdPayload.AdUnit adUnit = (AdPayload.AdUnit) input.get(0);
        owner.getClass();
        return adUnit.getCampaign();
    }
}
