/*
 * Returns the reward name of the RewardInfo given as the first call argument.
 */
package app.ads;

import com.mbridge.msdk.out.RewardInfo;

import java.util.ArrayList;

public final class RewardInfoNameReader implements ResponseInvoker {
    public final ArticleOwner source;

    public RewardInfoNameReader(ArticleOwner source) {
        this.source = source;
    }

    @Override
    public final Object invoke(
            ArrayList<Object> callArgs,
            AdInvocationContext callback) {
        final RewardInfo info = (RewardInfo) callArgs.get(0);
        // Fails with NullPointerException if source is null, before the name is read.
        source.getClass();
        return info.getRewardName();
    }
}
