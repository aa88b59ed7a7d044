package app.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class KeyEventDispatchRunnable
        extends BaseTask {
    public final WebViewEventListener owner;
    public final JSONObject json;
    public final View view;
    public final KeyEvent.Callback callback;

    public KeyEventDispatchRunnable(WebViewEventListener webViewEventListener, JSONObject jSONObject, View view, KeyEvent.Callback callback) {
        this.owner = webViewEventListener;
        this.json = jSONObject;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.owner.onViewUpdated(this.json, this.view, this.callback);
    }
}
