package app.ads;

import com.yandex.mobile.ads.rewarded.Reward;

import java.util.ArrayList;

public final class RewardTypeGetter implements ResponseInvoker {
    public final MediaFileHost owner;

    public RewardTypeGetter(MediaFileHost adLoader) {
        this.owner = adLoader;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        Reward reward = (Reward) args.get(0);
        return reward.getType();
    }
}
