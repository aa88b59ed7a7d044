package app.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class LinkTypeGetter2 implements ResponseInvoker {
    public final CampaignSource owner;


    public LinkTypeGetter2(CampaignSource campaignSource) {
        this.owner = campaignSource;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        return campaign.getLinkType();
    }
}
