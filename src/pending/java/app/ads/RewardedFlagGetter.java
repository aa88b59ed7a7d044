/*
 * Reports whether an AdSet given as the first argument is marked as rewarded.
 */
package app.ads;

import com.inmobi.media.ads.network.common.model.AdSet;

import java.util.ArrayList;

public final class RewardedFlagGetter implements ResponseInvoker {
    public RewardedFlagGetter(AdSetHost preferences) {
        this.host = preferences;
    }
    public final AdSetHost host;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // Only index 0 is read, and any further arguments are ignored.
        AdSet adSet = (AdSet) args.get(0);
        this.host.getClass();
        return adSet.isRewarded();
    }
}
