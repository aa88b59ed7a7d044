package app.ads;

import android.webkit.WebView;

public final class WebViewQueryHandler extends WebViewTracker {

    @Override
    public Object createTracker(WebView webView) {
        return RectUtils.getVisibleRect(webView);
    }

}
