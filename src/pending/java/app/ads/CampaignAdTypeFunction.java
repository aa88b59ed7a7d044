/*
 * Returns the ad type of a CampaignEx given as the first argument; the host serves only as a
 * non-null check.
 */
package app.ads;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.ArrayList;

/**
 * Returns the ad type of the given CampaignEx.
 */
public final class CampaignAdTypeFunction implements ResponseInvoker {
    public CampaignAdTypeFunction(ArticleOwner host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        // An empty list throws IndexOutOfBoundsException, and a non-CampaignEx element throws
        // ClassCastException.
        CampaignEx ad = (CampaignEx) args.get(0);
        host.getClass();
        return ad.getAdType();
    }

    public final ArticleOwner host;
}
