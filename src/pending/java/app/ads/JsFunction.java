package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class JsFunction implements ResponseInvoker {
    public final AdDataHost helper;

    public JsFunction(AdDataHost adDataHost) {
        this.helper = adDataHost;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((AdData) arrayList.get(0)).getJS();
    }
}
