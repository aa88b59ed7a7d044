package app.ads;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

import java.util.ArrayList;

public final class PangleRewardMapper implements ResponseInvoker {
    public final PangleBannerBridge bridge;

    public PangleRewardMapper(PangleBannerBridge pangleBannerBridge) {
        super();
        this.bridge = pangleBannerBridge;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        Object item = arrayList.get(0);
        this.bridge.getClass();
        return ((PAGRewardItem) item).getRewardAmount();
    }
}
