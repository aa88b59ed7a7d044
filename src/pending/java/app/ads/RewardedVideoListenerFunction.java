/*
 * Returns the listener currently set on a Google RewardedVideoAd, looked up at index 0 of the
 * argument list through Arguments.get.
 */
package app.ads;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;

public final class RewardedVideoListenerFunction implements ResponseInvoker {
    public final AbstractVersionedAdapter adapter;

    public RewardedVideoListenerFunction(AbstractVersionedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // Only reads the listener; nothing is installed on the ad here.
        return ((RewardedVideoAd) Arguments.get(args, 0, RewardedVideoAd.class)).getRewardedVideoAdListener();
    }
}
