package app.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class DispatchKeyTask extends BaseTask {
    public final WebViewEventListener owner;
    public final JSONObject payload;
    public final AdMetadata listenerHolder;
    public final KeyEvent.Callback callback;
    public final View view;

    public DispatchKeyTask(WebViewEventListener owner, JSONObject payload, View view, AdMetadata listenerHolder, KeyEvent.Callback callback) {
        this.owner = owner;
        this.payload = payload;
        this.view = view;
        this.listenerHolder = listenerHolder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        owner.onViewRenderedWithMeta(payload, view, listenerHolder, callback);
    }
}
