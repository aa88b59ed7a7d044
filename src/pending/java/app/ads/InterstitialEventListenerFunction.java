/*
 * Attaches an InterstitialAdEventListener, passed second, to an InterstitialAd, passed first, and
 * returns null because the call is made only for its effect.
 */
package app.ads;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.util.ArrayList;

/**
 * Sets the given event listener on the given InterstitialAd.
 */
public final class InterstitialEventListenerFunction implements ResponseInvoker {
    public InterstitialEventListenerFunction(MediaFileHost host) {
        this.host = host;
    }
    
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext ctx) {
        final InterstitialAd videoAd = (InterstitialAd) args.get(0);
        // Both elements are cast before the host check, so a short list fails with
        // IndexOutOfBoundsException first.
        final InterstitialAdEventListener mf = (InterstitialAdEventListener) args.get(1);
        host.getClass();
        videoAd.setAdEventListener(mf);
        return null;
    }

    public final MediaFileHost host;
}
