package app.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class KeyEventTask3 extends BaseTask {

    public final JSONObject json;

    public final WebViewEventListener handler;

    public final View view;

    public final KeyEvent.Callback keyCallback;
    public final WebViewBridgeHandler listener;

    public KeyEventTask3(WebViewEventListener handler, JSONObject json, View view, WebViewBridgeHandler listener, KeyEvent.Callback keyCallback) {
        this.handler = handler;
        this.json = json;
        this.view = view;
        this.listener = listener;
        this.keyCallback = keyCallback;
    }

    @Override
    public final void run() {
        this.handler.onViewEventWithMeta(this.json, this.view, this.listener, this.keyCallback);
    }
}
