package app.ads;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LayoutChangeListener
        implements View.OnLayoutChangeListener {
    public final AdTask adTask;

    public LayoutChangeListener(AdTask adTask) {
        this.adTask = adTask;
    }

    @Override
    public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        try {
            this.adTask.onLayoutChanged(view);
        }
        catch (Throwable throwable) {
            LogFormatter.logError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), throwable, false);
        }
    }
}
