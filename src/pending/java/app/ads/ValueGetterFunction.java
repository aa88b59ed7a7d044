package app.ads;

import ad.common.MediationAdapterResult;

import java.util.ArrayList;

public final class ValueGetterFunction implements ResponseInvoker {
    public final AdMobAdapter2 helper;

    public ValueGetterFunction(AdMobAdapter2 adMobAdapter2) {
        this.helper = adMobAdapter2;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return ((MediationAdapterResult) ArgumentChecks.castOrThrow(arrayList, 0, MediationAdapterResult.class)).getAdSourceName();
    }
}
