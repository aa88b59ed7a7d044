package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final LayoutOwner owner;
    public final ViewGroup container;

    public LayoutChangeHandler(LayoutOwner owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AdTracker analytics = AdTracker.getInstance();
        synchronized (analytics) {
            if (analytics.disabled) {
                return;
            }
        }
        try {
            LayoutOwner.reattach(this.owner, this.container, this);
        } catch (Throwable e) {
            LogFormatter.logThrowable(
                    StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""),
                    e,
                    false);
        }
    }
}
