/*
 * Looks up the ad unit of an AdPayload given as the first call argument and returns it unchanged.
 */
package app.ads;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

/**
 * Returns the ad unit of the given AdPayload.
 */
public final class AdPayloadUnitFunction implements ResponseInvoker {
    public AdPayloadUnitFunction(AdapterIdentity host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        final AdPayload ad = (AdPayload) args.get(0);
        // Throws NullPointerException if host is null, after the argument cast has already run.
        host.getClass();
        return ad.adUnit();
    }

    public final AdapterIdentity host;
}
