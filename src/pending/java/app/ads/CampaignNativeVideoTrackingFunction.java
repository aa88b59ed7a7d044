/*
 * Returns the native video tracking string from a com.mintegral CampaignEx passed as the first
 * argument.
 */
package app.ads;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignNativeVideoTrackingFunction implements ResponseInvoker {
    public final CampaignSource owner;

    public CampaignNativeVideoTrackingFunction(CampaignSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // Only the com.mintegral type is accepted here; a com.mbridge CampaignEx would fail the
        // cast.
        CampaignEx ex = (CampaignEx) args.get(0);
        return ex.getNativeVideoTrackingString();
    }
}
