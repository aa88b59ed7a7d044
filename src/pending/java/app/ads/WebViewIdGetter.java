package app.ads;

import com.fyber.inneractive.sdk.R;

import java.util.ArrayList;

public final class WebViewIdGetter implements ResponseInvoker {
    public final FullscreenHost host;

    public WebViewIdGetter(FullscreenHost fullscreenHost) {
        this.host = fullscreenHost;
    }

    @Override
    public final Object invoke(ArrayList arrayList, AdInvocationContext adInvocationContext) {
        return Integer.valueOf(R.id.inneractive_webview_mraid);
    }
}
