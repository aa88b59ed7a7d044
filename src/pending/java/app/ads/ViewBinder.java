package app.ads;

import android.view.View;

public interface ViewBinder {
    void bindView(ClickDispatchListener clickDispatchListener, View view);
}
