package ad.session;

import android.webkit.WebView;

// Loads the given URL into the web view when run.
public class LoadUrlTask implements Runnable {
    public final WebView webView;
    public final String url;

    /**
     * The bridge argument is not kept; only the view and URL are needed to run later.
     */
    public LoadUrlTask(JsBridge bridge, WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void run() {
        this.webView.loadUrl(this.url);
    }
}
