package app.ads;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

import java.util.ArrayList;

public final class DynamicLoaderFunction implements ResponseInvoker {

    public final AdServiceRegistry registry;

    public DynamicLoaderFunction(AdServiceRegistry adServiceRegistry) {
        this.registry = adServiceRegistry;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        this.registry.getClass();
        return DynamicLoaderFactory.getDynamicLoader();
    }
}
