package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignTrackingResolver implements ResponseInvoker {

    public final ArticleOwner tracker;

    public CampaignTrackingResolver(ArticleOwner articleOwner) {
        this.tracker = articleOwner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext method) {
        Object firstArgument = args.get(0);
        ArticleOwner objectTracker = this.tracker;

        CampaignEx campaign = (CampaignEx) firstArgument;
        objectTracker.getClass();

        return campaign.getNativeVideoTrackingString();
    }

}
