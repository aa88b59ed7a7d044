package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class FullscreenAdExtractor implements ResponseInvoker {

    public final FullscreenHost source;

    public FullscreenAdExtractor(FullscreenHost source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext invocationContext) {
        InneractiveAdSpot inneractiveAdSpot = (InneractiveAdSpot)args.get(0);
        this.source.getClass();
        return inneractiveAdSpot.getAdContent().isFullscreenAd();
    }
}
