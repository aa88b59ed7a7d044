package app.ads;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class LayoutChangeWatcher implements View.OnLayoutChangeListener {
    public LayoutChangeWatcher(WebViewImpressionTracker tracker, Object owner) {
        this.tracker = tracker;
        this.target = owner;
    }
    public final WebViewImpressionTracker tracker;
    public final Object target;

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object obj = this.target;
        WebViewImpressionTracker webViewImpressionTracker = this.tracker;
        try {
            ArrayList webFound = new ArrayList();
            webViewImpressionTracker.collectViews(obj, webFound);
            if (!webFound.isEmpty()) {
                View adView = webViewImpressionTracker.findAdView(obj);
                if (adView != null && !webViewImpressionTracker.settings.enabled) {
                    adView.removeOnLayoutChangeListener(this);
                }
                webViewImpressionTracker.registerViews(obj, webFound);
                webViewImpressionTracker.dispatchEvent(new JSONObject(), (WebView) webFound.get(0), obj);
            }
        } catch (Throwable th) {
            LogFormatter.logError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), th, false);
        }
    }
}
