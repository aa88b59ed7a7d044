package app.ads;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class ForwardingVideoAdListener extends VideoAdListener implements ValueProvider {
    public final VideoAdListener delegate;

    public ForwardingVideoAdListener(AdDataHost adDataHost, VideoAdListener videoAdListener, AdInvocationContext adInvocationContext) {
        this.delegate = videoAdListener;
    }

    @Override // app.ads.ValueProvider
    public final Object provide() {
        return this.delegate;
    }
}
