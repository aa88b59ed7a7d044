package app.ads;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.ArrayList;

public final class RewardExtsGetter implements ResponseInvoker {
    public final RewardAdSource source;

    public RewardExtsGetter(RewardAdSource rewardAdSource) {
        this.source=rewardAdSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        RewardVideoAD rewardVideoAD = (RewardVideoAD) params.get(0);
        source.getClass();
        return rewardVideoAD.getExts();
    }
}
