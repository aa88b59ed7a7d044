/*
 * Reads the display object from an adcom Ad passed as the first argument and returns it to the
 * invoker.
 */
package app.ads;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdDisplayFunction implements ResponseInvoker {
    public final AdcomAdHolder owner;

    public AdDisplayFunction(AdcomAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // A first argument that is not an Ad throws ClassCastException.
        Ad ad = (Ad) args.get(0);
        return ad.getDisplay();
    }
}
