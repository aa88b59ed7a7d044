/*
 * Returns the creative ID of a CampaignEx given as the first list element; the callback argument
 * is unused.
 */
package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CreativeIdResolver implements ResponseInvoker {
    public final ArticleOwner bridge;

    public CreativeIdResolver(ArticleOwner articleOwner) {
        this.bridge = articleOwner;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        CampaignEx campaign = (CampaignEx) arrayList.get(0);
        // Fails with NullPointerException before the read if bridge is null.
        this.bridge.getClass();
        return campaign.getCreativeId();
    }
}
