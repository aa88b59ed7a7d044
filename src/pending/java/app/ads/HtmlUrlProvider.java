package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class HtmlUrlProvider implements ResponseInvoker {

    public final ArticleOwner owner;

    public HtmlUrlProvider(ArticleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        CampaignEx campaignEx = (CampaignEx) arrayList.get(0);
        owner.getClass();
        return campaignEx.getHtmlUrl();
    }
}
