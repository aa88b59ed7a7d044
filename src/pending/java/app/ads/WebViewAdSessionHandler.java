package app.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public abstract class WebViewAdSessionHandler implements WebViewEventListener {

    @Override
    public final void onViewRendered(JSONObject json, View view, Object target) {
        this.trackRender(json, (WebView) view, (View) target);
    }

    @Override
    public void onViewRenderedWithMeta(JSONObject json, View view, AdMetadata metadata, Object target) {
        this.trackRenderWithMeta(json, (WebView) view, metadata, (View) target);
    }

    @Override
    public final void onViewClosed(JSONObject json, View view, Object target) {
        this.trackImpression(json, (WebView) view, (View) target);
    }

    @Override
    public final void onViewLoaded(JSONObject json, View view, Object target) {
        this.trackLoad(json, (WebView) view, (View) target);
    }

    @Override
    public final void onViewUpdated(JSONObject json, View view, Object target) {
        this.trackVisibility(json, (WebView) view, (View) target);
    }

    @Override
    public void onViewUpdatedWithMeta(JSONObject json, View view, AdMetadata metadata, Object target) {
        this.trackWithMeta(json, (WebView) view, metadata, (View) target);
    }

    @Override
    public void onViewEventWithMeta(JSONObject json, View view, WebViewBridgeHandler bridgeHandler, Object target) {
        this.trackEventWithMeta(json, (WebView) view, bridgeHandler, (View) target);
    }

    @Override
    public final void onViewStopped(JSONObject json, View view, Object target) {
        this.trackClose(json, (WebView) view, (View) target);
    }

    public abstract void trackImpression(JSONObject json, WebView webView, View target);

    public abstract void trackVisibility(JSONObject json, WebView webView, View target);

    public abstract void trackRender(JSONObject json, WebView webView, View target);

    public abstract void trackClose(JSONObject json, WebView webView, View target);

    public abstract void trackWithMeta(JSONObject json, WebView webView, AdMetadata metadata, View target);

    public abstract void trackLoad(JSONObject json, WebView webView, View target);

    public abstract void trackEventWithMeta(JSONObject json, WebView webView, WebViewBridgeHandler bridgeHandler, View target);

    public abstract void trackRenderWithMeta(JSONObject json, WebView webView, AdMetadata metadata, View target);
}
