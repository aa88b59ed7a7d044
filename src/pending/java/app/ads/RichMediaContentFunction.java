package app.ads;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class RichMediaContentFunction implements ResponseInvoker {
    public final AdSource adSource;

    public RichMediaContentFunction(AdSource adSource) {
        this.adSource = adSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext context) {
        AdResponse adResponse = (AdResponse) params.get(0);
        adSource.getClass();
        return adResponse.getRichMediaContent();
    }
}
