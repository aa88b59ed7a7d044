package app.ads;

import com.vungle.ads.internal.model.AppNode;

import java.util.ArrayList;

public final class AppIdResolver implements ResponseInvoker {
    public final AdapterIdentity owner;

    public AppIdResolver(AdapterIdentity adapterIdentity) {
        this.owner = adapterIdentity;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        AdapterIdentity adapterIdentity = this.owner;
        adapterIdentity.getClass();
        return ((AppNode) arrayList.get(0)).getAppId();
    }
}
