/*
 * Installs the InterstitialListener given as argument 0 through Fyber's static
 * Interstitial.setInterstitialListener, so no Interstitial instance is needed, and returns null.
 */
package app.ads;

import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.ArrayList;

/* Fyber — set the InterstitialListener on the Interstitial API */
public final class InterstitialListenerFunction implements ResponseInvoker {

    public final ImpressionSource holder;

    public InterstitialListenerFunction(ImpressionSource holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        InterstitialListener listener = (InterstitialListener) args.get(0);
        // The null check on holder runs after the cast, so a bad argument fails before a null
        // holder does.
        holder.getClass();
        Interstitial.setInterstitialListener(listener);
        return null;
    }
}
