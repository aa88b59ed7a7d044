package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;

public final class VastResourceTextMapper implements ResponseInvoker {
    public final AdDataHost host;

    public VastResourceTextMapper(AdDataHost adDataHost) {
        super();
        this.host = adDataHost;
    }

    @Override
    public final Object invoke(ArrayList list, AdInvocationContext adInvocationContext) {
        Object resource = list.get(0);
        this.host.getClass();
        return ((StaticResource) resource).getText();
    }
}
