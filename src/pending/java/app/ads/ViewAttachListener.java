package app.ads;

import android.view.View;

public interface ViewAttachListener {
    void onViewShown(View view);
    void onViewHidden(View view);
}
