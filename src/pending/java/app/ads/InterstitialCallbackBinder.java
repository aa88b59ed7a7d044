/*
 * Sets the callback on a PresageInterstitial, with the interstitial and the callback as the first
 * two positional arguments, and returns null.
 */
package app.ads;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

import java.util.ArrayList;

public final class InterstitialCallbackBinder implements ResponseInvoker {

    public final PresageAdapterIdentity owner;

    public InterstitialCallbackBinder(PresageAdapterIdentity owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        // The casts run before the owner check, so a wrongly typed argument fails with
        // ClassCastException even when owner is null.
        PresageInterstitial interstitial = (PresageInterstitial) args.get(0);
        PresageInterstitialCallback cb =
                (PresageInterstitialCallback) args.get(1);
        owner.getClass();
        interstitial.setInterstitialCallback(cb);
        return null;
    }
}
