/*
 * Returns the request currently processed by the InneractiveAdSpot passed as the first invocation
 * argument.
 */
package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class SpotRequestFunction implements ResponseInvoker {
    public final FullscreenHost owner;

    public SpotRequestFunction(FullscreenHost fullscreenHost) {
        this.owner = fullscreenHost;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        // An empty list throws, and so does a first element that is not an InneractiveAdSpot.
        InneractiveAdSpot inneractiveAdSpot = (InneractiveAdSpot) arrayList.get(0);
        // Throws NullPointerException when owner is null.
        this.owner.getClass();
        return inneractiveAdSpot.getCurrentProcessedRequest();
    }
}
