package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class GestureTarget extends ValueHolder implements View.OnTouchListener {
    public final TouchInterceptor handler;
    public static final String logTag = StringFog.decrypt("", "");

    public GestureTarget(View.OnTouchListener onTouchListener, TouchInterceptor touchInterceptor) {
        super(onTouchListener);
        this.handler = touchInterceptor;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        try {
            this.handler.onTouch(this, view, event);
        } catch (Throwable e) {
            LogFormatter.logError(logTag, StringFog.decrypt("", ""), e, false);
        }

        Object listener = this.value;
        return listener == null ? false : ((View.OnTouchListener) listener).onTouch(view, event);
    }
}
