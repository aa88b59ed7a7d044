package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class BeaconsGetter implements ResponseInvoker {

    public final AdDataHost host;

    public BeaconsGetter(AdDataHost host) {
        this.host = host;
    }

    @Override
    public Object invoke(ArrayList<Object> args, AdInvocationContext context) {
        Object adObj = args.get(0);
        Ad ad = (Ad) adObj;
        Object beaconObj = args.get(1);
        String beacon = (String) beaconObj;
        return ad.getBeacons(beacon);
    }
}
