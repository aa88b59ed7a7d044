package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class SetAdListenerHandler
        implements ResponseInvoker {
    public final AbstractVersionedAdapter host;

    public SetAdListenerHandler(AbstractVersionedAdapter host) {
        this.host = host;
    }

    @Override
    public final Object invoke(ArrayList inspector, AdInvocationContext adInvocationContext) {
        ((PublisherAdView) ArgumentChecks.castOrThrow(inspector, 0, PublisherAdView.class)).setAdListener((AdListener) ArgumentChecks.castOrThrow(inspector, 1, AdListener.class));
        return null;
    }
}
