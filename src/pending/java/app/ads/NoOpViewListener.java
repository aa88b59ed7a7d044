package app.ads;

import android.view.View;

import org.json.JSONObject;

/** Listener that ignores every view event. */
public final class NoOpViewListener implements WebViewEventListener {
    @Override // app.ads.WebViewEventListener
    public final void onViewEventWithMeta(JSONObject json, View view, WebViewBridgeHandler handler, Object extra) {
    }

    @Override // app.ads.WebViewEventListener
    public final void onViewClosed(JSONObject json, View view, Object extra) {
    }

    @Override // app.ads.WebViewEventListener
    public final void onViewLoaded(JSONObject json, View view, Object extra) {
    }

    @Override // app.ads.WebViewEventListener
    public final void onViewRendered(JSONObject json, View view, Object extra) {
    }

    @Override // app.ads.WebViewEventListener
    public final void onViewRenderedWithMeta(JSONObject json, View view, AdMetadata metadata, Object extra) {
    }

    @Override // app.ads.WebViewEventListener
    public final void onViewStopped(JSONObject json, View view, Object extra) {
    }

    @Override // app.ads.WebViewEventListener
    public final void onViewUpdated(JSONObject json, View view, Object extra) {
    }

    @Override // app.ads.WebViewEventListener
    public final void onViewUpdatedWithMeta(JSONObject json, View view, AdMetadata metadata, Object extra) {
    }
}
