package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

public final class VpaidCreativeDataMapper implements ResponseInvoker {
    public final AdDataHost host;

    public VpaidCreativeDataMapper(AdDataHost adDataHost) {
        super();
        this.host = adDataHost;
    }

    @Override
    public final Object invoke(ArrayList list, AdInvocationContext adInvocationContext) {
        Object params = list.get(0);
        this.host.getClass();
        return ((CreativeParams) params).getCreativeData();
    }
}
