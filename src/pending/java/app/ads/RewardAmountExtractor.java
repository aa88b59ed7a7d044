package app.ads;

import com.mbridge.msdk.out.RewardInfo;

import java.util.ArrayList;

/** Extracts RewardInfo.getRewardAmount() from arg 0. */
public final class RewardAmountExtractor implements ResponseInvoker {
    public final ArticleOwner adapter;

    public RewardAmountExtractor(ArticleOwner adapter) { this.adapter = adapter; }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        RewardInfo rewardInfo = (RewardInfo) params.get(0);
        adapter.getClass();
        return rewardInfo.getRewardAmount();
    }
}
