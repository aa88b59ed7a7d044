package app.ads;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class ApsAdViewResolver implements ResponseInvoker {
    public final AdManager owner;

    public ApsAdViewResolver(AdManager adManager) {
        this.owner = adManager;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        AdManager adManager = this.owner;
        adManager.getClass();
        return ((ApsAd) arrayList.get(0)).getAdView();
    }
}
