package app.ads;

import java.util.ArrayList;

import tv.superawesome.sdk.publisher.SAVideoAd;

public final class ListenerGetter implements ResponseInvoker {
    public final SaBannerHost owner;

    public ListenerGetter(SaBannerHost saBannerBridge) {
        this.owner = saBannerBridge;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext context) {
        return SAVideoAd.getListener();
    }
}
