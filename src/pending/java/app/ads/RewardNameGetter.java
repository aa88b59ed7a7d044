package app.ads;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.ArrayList;

public final class RewardNameGetter implements ResponseInvoker {
    public final PangleBannerBridge owner;

    public RewardNameGetter(PangleBannerBridge bannerBridge) {
        this.owner = bannerBridge;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        PAGRewardItem item = (PAGRewardItem) args.get(0);
        return item.getRewardName();
    }
}
