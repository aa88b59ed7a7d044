/*
 * Reads one adomain entry from an Ad, taking the ad and its Integer index as the first two
 * arguments.
 */
package app.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdomainGetter implements ResponseInvoker {

    public final AdcomAdHolder owner;

    public AdomainGetter(AdcomAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        Ad ad = (Ad) args.get(0);
        int idx = (Integer) args.get(1);
        // Fails fast with NullPointerException when owner is null.
        owner.getClass();
        return ad.getAdomain(idx);
    }
}
