package app.ads;

import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class KeyEventTask extends BaseTask
{
    public final WebViewEventListener handler;

    public final JSONObject extras;

    public final View view;

    public final KeyEvent.Callback callback;

    public KeyEventTask(final WebViewEventListener handler, final JSONObject params, final View view, final KeyEvent.Callback callback) {
        this.handler = handler;
        this.extras = params;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void dispatch() {
        this.handler.onViewLoaded(this.extras, this.view, this.callback);
    }
}
