/*
 * Re-shows an activity's HSDP session when a configuration change alters the window size without
 * recreating the activity. It looks up the session that the shared lifecycle manager holds for the
 * activity and converts the new width and height from dp to pixels. It then compares them with the
 * size stored on the session. Only a real size change updates the session and asks the controller
 * to show it again.
 */
package hsdp;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.Log;

import app.utils.CommonUtils;

public final class ActivityConfigListener implements ComponentCallbacks {
    public final Activity activity;
    public final HsdpController presenter;
    public final HsdpLifecycleManager manager;

    public ActivityConfigListener(HsdpLifecycleManager hsdpLifecycleManager, Activity activity, HsdpController hsdpController) {
        this.activity = activity;
        this.presenter = hsdpController;
        this.manager = hsdpLifecycleManager;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        HsdpSession hsdpSession = (HsdpSession) this.manager.sessionsByActivity.get(this.activity);
        if (hsdpSession == null) {
            return;
        }
        Activity activity = this.activity;
        int width = CommonUtils.dpToPx(activity, newConfig.screenWidthDp);
        int height = CommonUtils.dpToPx(activity, newConfig.screenHeightDp);
        // Only a change in either pixel dimension goes on; equal sizes stop here without
        // re-showing.
        if (width == hsdpSession.width && height == hsdpSession.height) {
            Log.i("HsdpLifecycleManager", "Configuration changed but window size did not change. Ignoring.");
            return;
        }
        hsdpSession.width = width;
        hsdpSession.height = height;
        Log.i("HsdpLifecycleManager", "Configuration changed (no recreate) with size change, re-showing HSDP.");
        HsdpController hsdpController = this.presenter;
        BaseActivityCallback baseActivityCallback = hsdpController.activityCallback;
        if (baseActivityCallback != null) {
            // When the controller has an activity callback, it is marked so that the next show is
            // known to come from a configuration change.
            baseActivityCallback.configChanged = true;
        }
        hsdpController.showSession(hsdpSession, width, height);
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
    }
}
