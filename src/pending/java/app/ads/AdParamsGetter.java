package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class AdParamsGetter implements ResponseInvoker {
    public final AdDataHost host;

    public AdParamsGetter(AdDataHost adDataHost) {
        this.host = adDataHost;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((AdParams) arrayList.get(0)).getAdParams();
    }
}
