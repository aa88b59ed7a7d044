package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

/**
 * Returns the JSON form of the given Ad, or null if it cannot be built.
 */
public final class AdJsonFunction implements ResponseInvoker {
    public AdJsonFunction(AdDataHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        final Ad ad = (Ad) args.get(0);
        host.getClass();
        try {
            return ad.toJson();
        } catch (Exception e) {
            return null;
        }
    }

    public final AdDataHost host;
}
