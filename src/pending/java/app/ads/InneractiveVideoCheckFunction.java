/*
 * Reports whether the Inneractive ad spot in the first argument holds a video ad, returned as a
 * boxed Boolean.
 */
package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class InneractiveVideoCheckFunction implements ResponseInvoker {
    public final FullscreenHost owner;

    public InneractiveVideoCheckFunction(FullscreenHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        InneractiveAdSpot spot = (InneractiveAdSpot) args.get(0);
        // If getAdContent returns null, the chained isVideoAd call throws NullPointerException.
        return spot.getAdContent().isVideoAd();
    }
}
