package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class AssetUrlFunction implements ResponseInvoker {

    public final AdDataHost host;

    public AssetUrlFunction(AdDataHost adDataHost) {
        this.host = adDataHost;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        Ad ad = (Ad) arrayList.get(0);
        String str = (String) arrayList.get(1);
        this.host.getClass();
        return ad.getAssetUrl(str);
    }
}
