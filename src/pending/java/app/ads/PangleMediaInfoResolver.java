package app.ads;

import com.bytedance.sdk.openadsdk.api.PangleAd;

import java.util.ArrayList;

public final class PangleMediaInfoResolver implements ResponseInvoker {
    public final PangleBannerBridge owner;

    public PangleMediaInfoResolver(PangleBannerBridge pangleBannerBridge) {
        this.owner = pangleBannerBridge;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        PangleBannerBridge pangleBannerBridge = this.owner;
        pangleBannerBridge.getClass();
        return ((PangleAd) arrayList.get(0)).getMediaExtraInfo();
    }
}
