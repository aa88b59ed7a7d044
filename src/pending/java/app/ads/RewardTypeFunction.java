/*
 * Returns the type field of a myTarget Reward passed as the first argument.
 */
package app.ads;

import com.my.target.ads.Reward;

import java.util.ArrayList;

public final class RewardTypeFunction implements ResponseInvoker {
    public final RewardHolder rewardHolder;

    public RewardTypeFunction(RewardHolder rewardHolder) {
        this.rewardHolder = rewardHolder;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        Reward reward = (Reward) args.get(0);
        // The public field is read directly, with no getter.
        return reward.type;
    }
}
