package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class AdMetaGetter
        implements ResponseInvoker {
    public final AdDataHost owner;

    public AdMetaGetter(AdDataHost host) {
        this.owner = host;
    }

    @Override
    public final Object invoke(ArrayList inspector, AdInvocationContext adInvocationContext) {
        return ((Ad)inspector.get(0)).getMeta((String)inspector.get(1));
    }
}
