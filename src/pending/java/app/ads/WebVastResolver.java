package app.ads;

import com.inmobi.media.ads.network.common.model.Ad;

import java.util.ArrayList;

public final class WebVastResolver implements ResponseInvoker {
    public final AdSetHost owner;

    public WebVastResolver(AdSetHost adSetHost) {
        this.owner = adSetHost;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        AdSetHost adSetHost = this.owner;
        adSetHost.getClass();
        return ((Ad) arrayList.get(0)).getWebVast();
    }
}
