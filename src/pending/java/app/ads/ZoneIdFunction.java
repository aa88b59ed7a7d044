/*
 * Returns the zone id of an Ad given first in the argument list.
 */
package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

/**
 * Returns the zone id of the given Ad.
 */
public final class ZoneIdFunction implements ResponseInvoker {
    public ZoneIdFunction(AdSource host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        final Ad ad = (Ad) args.get(0);
        // A null host throws NullPointerException before the zone id is read.
        host.getClass();
        return ad.getZoneId();
    }

    public final AdSource host;
}
