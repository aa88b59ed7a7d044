package app.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class WebViewEventForwarder implements WebViewEventListener {
    public final AdTask task;

    public WebViewEventForwarder(AdTask adTask) {
        this.task = adTask;
    }

    @Override
    public final void onViewRendered(JSONObject jSONObject, View view, Object obj) {
        this.task.onViewRendered(jSONObject, (WebView) view, (Activity) obj);
    }

    @Override
    public final void onViewRenderedWithMeta(JSONObject jSONObject, View view, AdMetadata adMetadata, Object obj) {
        this.task.onViewRenderedWithMeta(jSONObject, (WebView) view, adMetadata, (Activity) obj);
    }

    @Override
    public final void onViewClosed(JSONObject jSONObject, View view, Object obj) {
        this.task.onViewClosed(jSONObject, (WebView) view, (Activity) obj);
    }

    @Override
    public final void onViewLoaded(JSONObject jSONObject, View view, Object obj) {
        this.task.onViewLoaded(jSONObject, (WebView) view, (Activity) obj);
    }

    @Override
    public final void onViewUpdated(JSONObject jSONObject, View view, Object obj) {
        this.task.onViewUpdated(jSONObject, (WebView) view, (Activity) obj);
    }

    @Override
    public final void onViewUpdatedWithMeta(JSONObject jSONObject, View view, AdMetadata adMetadata, Object obj) {
        this.task.onViewUpdatedWithMeta(jSONObject, (WebView) view, adMetadata, (Activity) obj);
    }

    @Override
    public final void onViewEventWithMeta(JSONObject jSONObject, View view, WebViewBridgeHandler webViewBridgeHandler, Object obj) {
        this.task.onViewEventWithMeta(jSONObject, (WebView) view, webViewBridgeHandler, (Activity) obj);
    }

    @Override
    public final void onViewStopped(JSONObject jSONObject, View view, Object obj) {
        this.task.onViewStopped(jSONObject, (WebView) view, (Activity) obj);
    }
}
