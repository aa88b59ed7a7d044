package app.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignIdGetter implements ResponseInvoker {
    public final CampaignSource owner;

    public CampaignIdGetter(CampaignSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        CampaignEx response = (CampaignEx) args.get(0);
        String id = response.getId();
        return id;
    }
}
