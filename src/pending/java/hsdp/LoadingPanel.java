/*
 * Tracks a loading view shown through an activity's window manager and removes it on the UI
 * thread; hideLoading does nothing when no view is set.
 */
package hsdp;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

public final class LoadingPanel {
    public final Activity activity;
    public final WindowManager windowManager;

    public View loadingView = null;

    public LoadingPanel(Activity activity) {
        this.activity = activity;
        this.windowManager = (WindowManager) activity.getSystemService("window");
    }

    public final boolean isNightMode() {
        // Masks uiMode with the night bits (0x30) and compares the result to night-yes (0x20).
        return (this.activity.getResources().getConfiguration().uiMode & 48) == 32;
    }

    public final void hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading");
        View view = this.loadingView;
        if (view == null) {
            return;
        }
        this.activity.runOnUiThread(new HideLoadingTask(this, view));
    }
}
