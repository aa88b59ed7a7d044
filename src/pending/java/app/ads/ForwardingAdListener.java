/*
 * Wraps an AdListener so that load-success and load-failure callbacks go straight through to it.
 * provide() hands back the wrapped listener to ValueProvider callers.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ForwardingAdListener extends AdListener implements ValueProvider {
    public final AdListener delegate;

    public ForwardingAdListener(AbstractVersionedAdapter abstractVersionedAdapter, AdListener adListener, AdInvocationContext adInvocationContext) {
        this.delegate = adListener;
    }

    @Override
    public void onAdLoaded() {
        this.delegate.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.delegate.onAdFailedToLoad(error);
    }

    /**
     * Returns the wrapped listener itself, not this wrapper.
     */
    @Override // app.ads.ValueProvider
    public final Object provide() {
        return this.delegate;
    }
}
