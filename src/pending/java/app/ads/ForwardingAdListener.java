package app.ads;

import com.google.android.gms.ads.AdListener;

public final class ForwardingAdListener extends AdListener implements ValueProvider {
    public final AdListener delegate;

    public ForwardingAdListener(AbstractVersionedAdapter abstractVersionedAdapter, AdListener adListener, AdInvocationContext adInvocationContext) {
        this.delegate = adListener;
    }

    @Override // app.ads.ValueProvider
    public final Object provide() {
        return this.delegate;
    }
}
