package app.ads;

import android.view.View;

import org.json.JSONObject;

public interface WebViewEventListener {

    void onViewRendered(JSONObject json, View view, Object target);

    void onViewRenderedWithMeta(JSONObject json, View view, AdMetadata metadata, Object target);

    void onViewClosed(JSONObject json, View view, Object target);

    void onViewLoaded(JSONObject json, View view, Object target);

    void onViewUpdated(JSONObject json, View view, Object target);

    void onViewUpdatedWithMeta(JSONObject json, View view, AdMetadata metadata, Object target);

    void onViewEventWithMeta(JSONObject json, View view, WebViewBridgeHandler bridgeHandler, Object target);

    void onViewStopped(JSONObject json, View view, Object target);
}
