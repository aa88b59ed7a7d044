package app.ads;

import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;
import java.util.Objects;

public final class BundleIdFunction implements ResponseInvoker {
    public final AdSource source;

    public BundleIdFunction(AdSource adSource) {
        this.source = adSource;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        Ad ad = (Ad) arrayList.get(0);
        Objects.requireNonNull(this.source);
        return ad.getBundleId();
    }
}
