/*
 * Sets a click listener on an AppLovin interstitial dialog, taking the dialog as the first
 * argument and the listener as the second, and always returns null.
 */
package app.ads;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdClickListener;

import java.util.ArrayList;

public final class AppLovinSetClickListenerFunction implements ResponseInvoker {

    public final AppLovinBridge owner;

    public AppLovinSetClickListenerFunction(AppLovinBridge outer) {
        owner = outer;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        AppLovinInterstitialAdDialog dialog = (AppLovinInterstitialAdDialog) args.get(0);
        AppLovinAdClickListener listener = (AppLovinAdClickListener) args.get(1);
        // If owner is null, this throws NullPointerException before the listener is attached.
        owner.getClass();
        dialog.setAdClickListener(listener);
        return null;
    }
}
