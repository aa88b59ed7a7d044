package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignClickUrlExtractor implements ResponseInvoker {
    public final ArticleOwner source;

    public CampaignClickUrlExtractor(ArticleOwner owner) {
        this.source = owner;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        CampaignEx campaign = (CampaignEx) params.get(0);
        this.source.getClass();
        return campaign.getClickURL();
    }
}
