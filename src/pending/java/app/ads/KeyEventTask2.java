package app.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class KeyEventTask2 extends BaseTask {
    public final WebViewEventListener owner;
    public final JSONObject data;
    public final View view;
    public final KeyEvent.Callback callback;

    public KeyEventTask2(WebViewEventListener owner, JSONObject json, View view, KeyEvent.Callback callback) {
        this.owner = owner;
        this.data = json;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void run() {
        owner.onViewStopped(data, view, callback);
    }
}
