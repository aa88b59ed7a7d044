package app.ads;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class UnityListenerRegistrar implements ResponseInvoker {
    public final UnityAdsBridge bridge;

    public UnityListenerRegistrar(UnityAdsBridge unityAdsBridge) {
        this.bridge = unityAdsBridge;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext context) {
        IUnityAdsListener listener = (IUnityAdsListener) arguments.get(0);
        this.bridge.getClass();
        UnityAds.addListener(listener);
        return null;
    }
}
