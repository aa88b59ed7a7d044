package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignIconFunction implements ResponseInvoker {
    public final ArticleOwner helper;

    public CampaignIconFunction(ArticleOwner articleOwner) {
        this.helper = articleOwner;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((CampaignEx) arrayList.get(0)).getIconUrl();
    }
}
