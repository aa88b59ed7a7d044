/*
 * Attaches an event listener to a RewardedAd, with the ad at index 0 of args and the listener at
 * index 1. Unlike the getters, it acts by side effect and returns null.
 */
package app.ads;

import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.util.ArrayList;

public final class RewardedListenerSetter implements ResponseInvoker {
    public RewardedListenerSetter(AppComponent component) {
        this.component = component;
    }
    public final AppComponent component;
    @Override
    public final Object invoke(ArrayList args, AdInvocationContext callback) {
        RewardedAd rewardedAd = (RewardedAd) args.get(0);
        // Both casts run before anything is set, so wrong argument types throw before the ad is
        // touched.
        RewardedAdEventListener rewardedAdEventListener = (RewardedAdEventListener) args.get(1);
        this.component.getClass();
        // Passes the listener straight to the ad without wrapping it.
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        return null;
    }
}
