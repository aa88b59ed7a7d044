package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class ZoneIdFunction2 implements ResponseInvoker {
    public final AdDataHost owner;

    public ZoneIdFunction2(AdDataHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext adInvocationContext) {
        Ad target = (Ad) arguments.get(0);
        return target.getZoneId();
    }
}
