package app.ads;

import com.smaato.sdk.core.SmaatoSdk;

import java.util.ArrayList;

public final class PublisherIdGetter implements ResponseInvoker {
    public final AdSource source;

    public PublisherIdGetter(AdSource adSource) {
        this.source=adSource;
    }

    @Override
    public final Object invoke(ArrayList argValues, AdInvocationContext seq) {
        source.getClass();
        return SmaatoSdk.getPublisherId();
    }
}
