/*
 * Removes a loading view from the panel's window manager and clears the panel's reference to it;
 * the panel posts this task to the UI thread.
 */
package hsdp;

import android.util.Log;
import android.view.View;

public final class HideLoadingTask implements Runnable {
    public final LoadingPanel panel;
    public final View view;

    public HideLoadingTask(LoadingPanel loadingPanel, View view) {
        this.panel = loadingPanel;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoadingPanel loadingPanel = this.panel;
        View view = this.view;
        Log.i("HsdpLoadingPanel", "hideLoading");
        try {
            // Only a view that is still attached is removed. A runtime failure from the window
            // manager is logged, and the reference is still cleared.
            if (view.getParent() != null) {
                loadingPanel.windowManager.removeView(view);
            }
        } catch (RuntimeException e) {
            Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", e);
        }
        loadingPanel.loadingView = null;
    }
}
