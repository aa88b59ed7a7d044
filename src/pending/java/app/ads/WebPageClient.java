package app.ads;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that forwards page load events to the bridge and hands URLs
 * starting with the bridge's tag over to it instead of loading them.
 */
public final class WebPageClient extends WebViewClient {
    public final WebViewDelegateMux bridge;
    public boolean loading = false;
    public boolean loaded = false;
    public String originalUrl = null;

    public WebPageClient(WebViewDelegateMux webViewBridge) {
        super();
        this.bridge = webViewBridge;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return this.shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebViewDelegateMux webViewBridge = this.bridge;
        String tag = webViewBridge.tag;
        if (url.startsWith(webViewBridge.tag)) {
            this.originalUrl = view.getOriginalUrl();
            this.bridge.handleCall(view, tag, url.substring(tag.length()));
            return true;
        }

        if (this.originalUrl == null) {
            this.originalUrl = view.getOriginalUrl();
        }

        boolean isRedirect = (this.loading && this.loaded)
                             || ((view.getOriginalUrl() != null && this.originalUrl != null)
                                 && !view.getOriginalUrl().equals(this.originalUrl));

        this.bridge.onNavigation(view, url, isRedirect);
        this.loaded = true;
        this.loading = false;
        return false;
    }


    @Override
    public final void onPageStarted(WebView view, String newUrl, Bitmap favicon) {
        this.bridge.onPageEvent(view);
        this.loading = true;
    }

    @Override
    public final void onPageFinished(WebView view, String newUrl) {
        this.bridge.onPageEvent(view);
        this.loading = false;
        this.loaded = true;

        if (this.originalUrl == null) {
            this.originalUrl = view.getOriginalUrl();
        }
    }

}
