package app.ads;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ClickDispatchListener extends ValueHolder implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        try {
            clickHandler.bindView(this, v);
        } catch (Throwable err) {
            final String msg = StringFog.decrypt("", "");
            LogFormatter.logException(logTag, msg, err, false);
        }
        if (value != null) {
            ((View.OnClickListener) value).onClick(v);
        }
    }

    public ClickDispatchListener(View.OnClickListener value, ViewBinder clickHandler) {
        super(value);
        this.clickHandler = clickHandler;
    }

    public final ViewBinder clickHandler;

    public static final String logTag = StringFog.decrypt("", "");
}
