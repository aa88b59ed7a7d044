package app.ads;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class ImpressionUrlsGetter implements ResponseInvoker {
    public final AdSource source;

    public ImpressionUrlsGetter(AdSource adSource) {
        this.source=adSource;
    }

    @Override
    public final Object invoke(ArrayList params, AdInvocationContext ctx) {
        AdResponse adResponse = (AdResponse) params.get(0);
        source.getClass();
        return adResponse.getImpressionTrackingUrls();
    }
}
