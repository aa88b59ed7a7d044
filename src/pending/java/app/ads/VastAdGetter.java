package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class VastAdGetter implements ResponseInvoker {
    public final AdDataHost host;

    public VastAdGetter(AdDataHost adDataHost) {
        this.host = adDataHost;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((Ad) arrayList.get(0)).getVast();
    }
}
