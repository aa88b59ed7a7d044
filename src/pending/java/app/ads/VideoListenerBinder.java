/*
 * Sets a video playback listener on an interstitial ad dialog, both read from the argument list,
 * and returns null because the call produces no value.
 */
package app.ads;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.ArrayList;

public final class VideoListenerBinder implements ResponseInvoker {
    public final AppLovinBridge bridge;

    public VideoListenerBinder(AppLovinBridge appLovinBridge) {
        this.bridge = appLovinBridge;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        AppLovinInterstitialAdDialog dialog = (AppLovinInterstitialAdDialog) arrayList.get(0);
        // The listener must sit at index 1, so the list needs at least two elements.
        AppLovinAdVideoPlaybackListener listener = (AppLovinAdVideoPlaybackListener) arrayList.get(1);
        this.bridge.getClass();
        dialog.setAdVideoPlaybackListener(listener);
        return null;
    }
}
