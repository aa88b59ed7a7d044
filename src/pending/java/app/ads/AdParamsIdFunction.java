package app.ads;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class AdParamsIdFunction implements ResponseInvoker {
    public final AdDataHost paramsSource;

    public AdParamsIdFunction(AdDataHost paramsSource) {
        this.paramsSource = paramsSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        AdParams adParams = (AdParams) params.get(0);
        paramsSource.getClass();
        return adParams.getId();
    }
}
