/*
 * Reads the uri field of a VastBeacon given as the first argument and returns it as is.
 */
package app.ads;

import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.ArrayList;

public final class BeaconUriGetter implements ResponseInvoker {
    public BeaconUriGetter(AdSource magicScheduler) {
        this.source = magicScheduler;
    }
    public final AdSource source;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        VastBeacon beacon = (VastBeacon) args.get(0);
        // This is only a null check on source; the beacon has already been cast by this point.
        this.source.getClass();
        return beacon.uri;
    }
}
