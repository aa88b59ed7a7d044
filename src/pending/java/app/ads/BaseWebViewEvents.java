package app.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public abstract class BaseWebViewEvents implements WebViewEventListener {
    public abstract void onWebViewClosed(JSONObject jSONObject, WebView webView, Activity activity);

    public abstract void onWebViewUpdated(JSONObject jSONObject, WebView webView, Activity activity);

    public abstract void onWebViewRendered(JSONObject jSONObject, WebView webView, Activity activity);

    public abstract void onWebViewEventWithMeta(JSONObject jSONObject, WebView webView, Object obj, Activity activity);

    public abstract void onWebViewStopped(JSONObject jSONObject, WebView webView, Activity activity);

    public abstract void onWebViewUpdatedWithMeta(JSONObject jSONObject, WebView webView, Object obj, Activity activity);

    public abstract void onWebViewLoaded(JSONObject jSONObject, WebView webView, Activity activity);

    public abstract void onWebViewRenderedWithMeta(JSONObject jSONObject, WebView webView, Object obj, Activity activity);

    @Override
    public final void onViewRendered(JSONObject jSONObject, View view, Object obj) {
        onWebViewRendered(jSONObject, (WebView) view, (Activity) obj);
    }

    @Override
    public void onViewRenderedWithMeta(JSONObject jSONObject, View view, AdMetadata adMetadata, Object obj) {
        onWebViewRenderedWithMeta(jSONObject, (WebView) view, adMetadata, (Activity) obj);
    }

    @Override
    public final void onViewClosed(JSONObject jSONObject, View view, Object obj) {
        onWebViewClosed(jSONObject, (WebView) view, (Activity) obj);
    }

    @Override
    public final void onViewLoaded(JSONObject jSONObject, View view, Object obj) {
        onWebViewLoaded(jSONObject, (WebView) view, (Activity) obj);
    }

    @Override
    public final void onViewUpdated(JSONObject jSONObject, View view, Object obj) {
        onWebViewUpdated(jSONObject, (WebView) view, (Activity) obj);
    }

    @Override
    public void onViewUpdatedWithMeta(JSONObject jSONObject, View view, AdMetadata adMetadata, Object obj) {
        onWebViewUpdatedWithMeta(jSONObject, (WebView) view, adMetadata, (Activity) obj);
    }

    @Override
    public void onViewEventWithMeta(JSONObject jSONObject, View view, WebViewBridgeHandler webViewBridgeHandler, Object obj) {
        onWebViewEventWithMeta(jSONObject, (WebView) view, webViewBridgeHandler, (Activity) obj);
    }

    @Override
    public final void onViewStopped(JSONObject jSONObject, View view, Object obj) {
        onWebViewStopped(jSONObject, (WebView) view, (Activity) obj);
    }
}
