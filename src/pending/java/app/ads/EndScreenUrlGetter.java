/*
 * Returns the end-screen URL of a CampaignEx passed as the first argument; the owner and callback
 * play no part.
 */
package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class EndScreenUrlGetter implements ResponseInvoker {
    public EndScreenUrlGetter(ArticleOwner owner) {
        this.owner = owner;
    }
    public final ArticleOwner owner;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        CampaignEx campaignEx = (CampaignEx) args.get(0);
        // Fails fast with NullPointerException when owner is null.
        this.owner.getClass();
        return campaignEx.getEndScreenUrl();
    }
}
