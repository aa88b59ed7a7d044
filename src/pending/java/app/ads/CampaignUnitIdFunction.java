/*
 * Returns the campaign unit id of the CampaignEx given as the first argument, throwing
 * NullPointerException first if owner is null.
 */
package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignUnitIdFunction implements ResponseInvoker {

    public final ArticleOwner owner;

    public CampaignUnitIdFunction(ArticleOwner outer) {
        owner = outer;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        CampaignEx campaign = (CampaignEx) args.get(0);
        owner.getClass();
        return campaign.getCampaignUnitId();
    }
}
