package app.ads;

import android.webkit.WebView;

public interface ViewObserver {
    void onPageStateChanged(WebView view, String url, boolean success);

    void onViewReady(WebView view);

    void onErrorReceived(WebView view, String url, String description);

    void onPageFinished(WebView view, String url);
}
