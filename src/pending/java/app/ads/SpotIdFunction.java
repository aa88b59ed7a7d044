package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;

import java.util.ArrayList;
import java.util.Objects;

public final class SpotIdFunction implements ResponseInvoker {
    public final FullscreenHost host;

    public SpotIdFunction(FullscreenHost fullscreenHost) {
        this.host = fullscreenHost;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        InneractiveAdRequest inneractiveAdRequest = (InneractiveAdRequest) arrayList.get(0);
        Objects.requireNonNull(this.host);
        return inneractiveAdRequest.getSpotId();
    }
}
