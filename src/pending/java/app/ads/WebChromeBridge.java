package app.ads;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebChromeBridge
        extends WebChromeClient {
    public final WebViewDelegateMux owner;
    public boolean loaded;

    public WebChromeBridge(WebViewDelegateMux webViewDelegateMux) {
        this.loaded = false;
        this.owner = webViewDelegateMux;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String string, String string2, String string3, JsPromptResult jsPromptResult) {
        this.owner.handlePrompt(webView, string2);
        return false;
    }

    @Override
    public final void onProgressChanged(WebView webView, int n) {
        if (n == 100 && !this.loaded) {
            this.loaded = true;
            this.owner.onPageLoaded(webView);
        }
    }
}
