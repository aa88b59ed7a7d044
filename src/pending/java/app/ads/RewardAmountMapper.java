package app.ads;

import com.yandex.mobile.ads.rewarded.Reward;

import java.util.ArrayList;

public final class RewardAmountMapper implements ResponseInvoker {
    public final MediaFileHost reward;

    public RewardAmountMapper(MediaFileHost mediaFiletwo) {
        reward = mediaFiletwo;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ad) {
        Reward rew = (Reward) args.get(0);
        this.reward.getClass();
        return rew.getAmount();
    }
}
