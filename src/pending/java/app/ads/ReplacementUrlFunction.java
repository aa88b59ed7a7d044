package app.ads;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class ReplacementUrlFunction implements ResponseInvoker {
    public final AdapterIdentity helper;

    public ReplacementUrlFunction(AdapterIdentity adapterIdentity) {
        this.helper = adapterIdentity;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((AdPayload.CacheableReplacement) arrayList.get(0)).getUrl();
    }
}
