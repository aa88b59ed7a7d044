package app.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;

public final class PublisherAdListenerFunction implements ResponseInvoker {
    public final AbstractVersionedAdapter owner;

    public PublisherAdListenerFunction(AbstractVersionedAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(final ArrayList arguments, AdInvocationContext ignored) {
        return ((PublisherAdView) ArgumentUtils.castOrThrow(arguments, 0, PublisherAdView.class)).getAdListener();
    }
}
