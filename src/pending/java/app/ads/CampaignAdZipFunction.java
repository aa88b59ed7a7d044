/*
 * Returns the ad zip value of a com.mbridge CampaignEx passed as the first argument.
 */
package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignAdZipFunction implements ResponseInvoker {
    public final ArticleOwner owner;

    public CampaignAdZipFunction(ArticleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // This CampaignEx is the com.mbridge class, distinct from the com.mintegral one used by
        // CampaignNativeVideoTrackingFunction.
        CampaignEx ex = (CampaignEx) args.get(0);
        return ex.getAdZip();
    }
}
