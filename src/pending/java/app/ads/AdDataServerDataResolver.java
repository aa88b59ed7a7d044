package app.ads;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

import java.util.ArrayList;

public final class AdDataServerDataResolver implements ResponseInvoker {
    public final LevelPlayHost owner;

    public AdDataServerDataResolver(LevelPlayHost levelPlayHost) {
        this.owner = levelPlayHost;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        LevelPlayHost levelPlayHost = this.owner;
        levelPlayHost.getClass();
        return ((AdData) arrayList.get(0)).getServerData();
    }
}
