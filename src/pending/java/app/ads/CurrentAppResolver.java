package app.ads;

import com.unity3d.services.core.webview.WebViewApp;

import java.util.ArrayList;

public final class CurrentAppResolver implements ResponseInvoker {
    public final UnityAdsBridge owner;

    public CurrentAppResolver(UnityAdsBridge unityAdsBridge) {
        this.owner = unityAdsBridge;
    }

    @Override // app.ads.ResponseInvoker
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        UnityAdsBridge unityAdsBridge = this.owner;
        unityAdsBridge.getClass();
        return WebViewApp.getCurrentApp();
    }
}
