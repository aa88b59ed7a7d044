package app.ads;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class ApsRequestGetter
        implements ResponseInvoker {
    public final AdManager owner;

    public ApsRequestGetter(AdManager host) {
        this.owner = host;
    }

    @Override
    public final Object invoke(ArrayList inspector, AdInvocationContext adInvocationContext) {
        return ((ApsAd)inspector.get(0)).getApsAdRequest();
    }
}
