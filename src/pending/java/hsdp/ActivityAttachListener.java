/*
 * Restores a saved HSDP session once an activity's view is attached to a window. It measures the
 * current screen, writes that size into the session, and asks the controller to show the session
 * at that size. The listener unregisters itself on its first attach, so each registration restores
 * once.
 */
package hsdp;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.utils.CommonUtils;

public final class ActivityAttachListener implements View.OnAttachStateChangeListener {
    public final Activity activity;
    public final HsdpController presenter;
    public final HsdpSession session;

    public ActivityAttachListener(HsdpLifecycleManager hsdpLifecycleManager, Activity activity, HsdpSession hsdpSession, HsdpController hsdpController) {
        this.activity = activity;
        this.session = hsdpSession;
        this.presenter = hsdpController;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        // Removed first so that a later re-attach of the same view does not show the session a
        // second time.
        v.removeOnAttachStateChangeListener(this);
        HsdpLifecycleManager hsdpLifecycleManager = HsdpLifecycleManager.instance;
        Activity activity = this.activity;
        if (Log.isLoggable("HsdpLifecycleManager", 4)) {
            Log.i("HsdpLifecycleManager", "Restoring HSDP session for activity: ".concat(activity.getClass().getName()));
        }
        HsdpSession hsdpSession = this.session;
        hsdpSession.restored = false;
        // The size is stored on the session before showing so that a later configuration change
        // can be compared against it.
        int width = CommonUtils.getScreenWidthPx(activity);
        hsdpSession.width = width;
        int screenHeightPx = CommonUtils.getScreenHeightPx(activity);
        hsdpSession.height = screenHeightPx;
        this.presenter.showSession(this.session, width, screenHeightPx);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
    }
}
