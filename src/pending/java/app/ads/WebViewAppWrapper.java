package app.ads;

import com.unity3d.services.core.webview.WebViewApp;

public final class WebViewAppWrapper extends WebViewApp implements ValueProvider {
    public final WebViewApp webViewApp;

    public WebViewAppWrapper(UnityAdsBridge unityAdsBridge, WebViewApp webViewApp, AdInvocationContext ctx) {
        this.webViewApp=webViewApp;
    }

    @Override
    public final Object provide() {
        return this.webViewApp;
    }
}
