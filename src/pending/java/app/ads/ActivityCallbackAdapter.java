package app.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public abstract class ActivityCallbackAdapter implements WebViewEventListener {

    public abstract void onPressWithListener(JSONObject data, View view, AdMetadata meta, Activity listener);
    public abstract void onPressWithHandler(JSONObject eventData, View view, WebViewBridgeHandler eventHandler, Activity activity);
    public abstract void onLongPress(JSONObject data, View view, Activity listener);
    public abstract void onPress(JSONObject data, View view, Activity listener);
    public abstract void onOpen(JSONObject data, View view, Activity listener);
    public abstract void onDismissWithListener(JSONObject data, View view, AdMetadata meta, Activity listener);
    public abstract void onHide(JSONObject data, View view, Activity listener);
    public abstract void onCancel(JSONObject data, View view, Activity listener);

    @Override
    public final void onViewStopped(JSONObject data, View view, Object listener) {
        onHide(data, view, (Activity) listener);
    }

    @Override
    public void onViewEventWithMeta(JSONObject eventData, View view, WebViewBridgeHandler eventHandler, Object activity) {
        onPressWithHandler(eventData, view, eventHandler, (Activity) activity);
    }

    @Override
    public final void onViewUpdated(JSONObject data, View view, Object listener) {
        onLongPress(data, view, (Activity) listener);
    }

    @Override
    public void onViewUpdatedWithMeta(JSONObject data, View view, AdMetadata meta, Object listener) {
        onPressWithListener(data, view, meta, (Activity) listener);
    }

    @Override
    public final void onViewClosed(JSONObject data, View view, Object listener) {
        onPress(data, view, (Activity) listener);
    }

    @Override
    public void onViewRenderedWithMeta(JSONObject data, View view, AdMetadata meta, Object listener) {
        onDismissWithListener(data, view, meta, (Activity) listener);
    }

    @Override
    public final void onViewRendered(JSONObject data, View view, Object listener) {
        onOpen(data, view, (Activity) listener);
    }

    @Override
    public final void onViewLoaded(JSONObject data, View view, Object listener) {
        onCancel(data, view, (Activity) listener);
    }
}
