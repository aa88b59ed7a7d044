/*
 * Returns the link type of a CampaignEx passed as the first argument, as a boxed Integer.
 */
package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class LinkTypeGetter implements ResponseInvoker {
    public LinkTypeGetter(ArticleOwner owner) {
        this.owner = owner;
    }
    public final ArticleOwner owner;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        CampaignEx campaignEx = (CampaignEx) args.get(0);
        this.owner.getClass();
        // Boxing is needed because invoke returns Object; Integer.valueOf reuses cached instances
        // for values from -128 to 127.
        return Integer.valueOf(campaignEx.getLinkType());
    }
}
