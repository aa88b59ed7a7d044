package app.ads;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class StoreFunction implements ResponseInvoker {
    public final ImpressionSource helper;

    public StoreFunction(ImpressionSource impressionSource) {
        this.helper = impressionSource;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((FairBid.AdsConfig) arrayList.get(0)).store;
    }
}
