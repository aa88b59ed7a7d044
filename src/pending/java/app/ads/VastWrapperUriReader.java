/*
 * Returns the VAST ad tag URI held by the Wrapper given as the first call argument.
 */
package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

public final class VastWrapperUriReader implements ResponseInvoker {
    public final AdDataHost source;

    public VastWrapperUriReader(AdDataHost source) {
        this.source = source;
    }

    @Override
    public final Object invoke(ArrayList<Object> callArgs, AdInvocationContext callback) {
        final Wrapper wrapper = (Wrapper) callArgs.get(0);
        // A null source throws NullPointerException before the URI is read.
        source.getClass();
        return wrapper.getVastAdTagURI();
    }
}
