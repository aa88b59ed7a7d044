package app.ads;

import android.webkit.WebView;

public final class UrlLoadTask extends BaseTask {

    public final WebViewBridgeHandler owner;
    public final WebView webView;
    public final String fallbackUrl;
    public final boolean keepAlive;

    public UrlLoadTask(WebViewBridgeHandler owner,
                       WebView webView,
                       String fallbackUrl,
                       boolean keepAlive) {
        super();
        this.owner = owner;
        this.webView = webView;
        this.fallbackUrl = fallbackUrl;
        this.keepAlive = keepAlive;
    }

    @Override
    public final void run() {
        final WebView webView = this.webView;
        final String url = webView.getOriginalUrl();
        final Object pageData = owner.host.collectPageData(webView);
        TaskRunner.postToBackground(new JsonReportTask(this, url, pageData));
    }
}
