package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAdListener;

public final class VastListenerFactory implements ResponseInvoker {
    public final AdDataHost host;

    public VastListenerFactory(AdDataHost adDataHost) {
        this.host = adDataHost;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList list, AdInvocationContext adInvocationContext) {
        return new ForwardingVideoAdListener(this.host, (VideoAdListener) list.get(0), adInvocationContext);
    }
}
