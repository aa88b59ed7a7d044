package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class BannerUrlGetter implements ResponseInvoker {
    public final ArticleOwner owner;

    public BannerUrlGetter(ArticleOwner article) {
        this.owner = article;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        return campaign.getBannerUrl();
    }
}
