/*
 * Passes app-open ad load outcomes straight through to a wrapped callback, so the wrapper can
 * stand where a load callback is expected. provide() returns that same wrapped callback, and the
 * callback is the only constructor argument kept.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallbackWrapper extends AppOpenAd.AppOpenAdLoadCallback implements ValueProvider {

    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenLoadCallbackWrapper(AbstractVersionedAdapter accessor, AppOpenAd.AppOpenAdLoadCallback callback, AdInvocationContext adInvocationContext) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        callback.onAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }

    @Override
    public final Object provide() {
        return callback;
    }

}
