/*
 * Reports whether a com.mbridge RewardInfo, passed as the first argument, marks the view as
 * complete; the result is a boxed Boolean.
 */
package app.ads;

import com.mbridge.msdk.out.RewardInfo;

import java.util.ArrayList;

/**
 * Shares the ArticleOwner type with the CampaignEx readers in this package.
 */
public final class RewardInfoCompleteFunction implements ResponseInvoker {
    public final ArticleOwner owner;

    public RewardInfoCompleteFunction(ArticleOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        RewardInfo info = (RewardInfo) args.get(0);
        return info.isCompleteView();
    }
}
