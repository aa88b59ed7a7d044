/*
 * Implements ResponseInvoker by returning the listener currently registered with the static
 * UnityAds API, never reading the argument list or the callback.
 */
package app.ads;

import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class UnityListenerProvider implements ResponseInvoker {
    public final UnityAdsBridge bridge;

    public UnityListenerProvider(UnityAdsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext callback) {
        // A null bridge throws NullPointerException before the listener is fetched.
        this.bridge.getClass();
        return UnityAds.getListener();
    }
}
