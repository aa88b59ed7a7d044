/*
 * Returns the info object of the RewardedAd given as the first call argument; the callback is not
 * used.
 */
package app.ads;

import com.yandex.mobile.ads.rewarded.RewardedAd;

import java.util.ArrayList;

public final class RewardedAdInfoReader implements ResponseInvoker {
    public final AppComponent reader;

    public RewardedAdInfoReader(AppComponent reader) {
        this.reader = reader;
    }

    @Override
    public final Object invoke(ArrayList<Object> callArgs, AdInvocationContext callback) {
        // Throws ClassCastException if the first argument is not a RewardedAd.
        final RewardedAd ad = (RewardedAd) callArgs.get(0);
        reader.getClass();
        return ad.getInfo();
    }
}
