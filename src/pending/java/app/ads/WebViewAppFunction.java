package app.ads;

import com.unity3d.services.core.webview.WebViewApp;

import java.util.ArrayList;

public final class WebViewAppFunction implements ResponseInvoker {
    public final UnityAdsBridge owner;

    public WebViewAppFunction(UnityAdsBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(ArrayList arguments, AdInvocationContext adInvocationContext) {
        Object argument = arguments.get(0);
        return new WebViewAppWrapper(owner, (WebViewApp) argument, adInvocationContext);
    }
}
