package app.ads;

import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Objects;

public final class PlacementIdFunction implements ResponseInvoker {
    public final AdServiceRegistry registry;

    public PlacementIdFunction(AdServiceRegistry adServiceRegistry) {
        this.registry = adServiceRegistry;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        AdView adView = (AdView) arrayList.get(0);
        Objects.requireNonNull(this.registry);
        return adView.getPlacementId();
    }
}
