package app.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class ViewKeyTask extends BaseTask {

    public final JSONObject json;

    public final WebViewEventListener handler;

    public final View view;

    public final KeyEvent.Callback keyCallback;

    public ViewKeyTask(WebViewEventListener handler, JSONObject json, View view, KeyEvent.Callback keyCallback) {
        this.handler = handler;
        this.json = json;
        this.view = view;
        this.keyCallback = keyCallback;
    }

    @Override
    public final void run() {
        this.handler.onViewRendered(this.json, this.view, this.keyCallback);
    }
}
