package app.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class KeyEventWithMenuTask extends BaseTask {
    public final WebViewEventListener owner;
    public final JSONObject data;
    public final View view;
    public final AdMetadata menu;
    public final KeyEvent.Callback callback;

    public KeyEventWithMenuTask(WebViewEventListener owner, JSONObject json, View view, AdMetadata menu, KeyEvent.Callback callback) {
        this.owner = owner;
        this.data = json;
        this.view = view;
        this.menu = menu;
        this.callback = callback;
    }

    @Override
    public final void run() {
        owner.onViewUpdatedWithMeta(data, view, menu, callback);
    }
}
