/*
 * Derives app foreground state from activity callbacks, and of those callbacks only started and
 * stopped act. Foreground is set on the first start and re-checked on each stop from process
 * importance, or, failing that, from isAppFocused. On a real change the flag is always updated,
 * but the hook and listener are called only when enabled.
 */
package app.visibility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public boolean enabled;
    public boolean foreground;
    public ForegroundListener listener;

    /**
     * Empty hook for subclasses, called before the listener on each reported change.
     */
    public void onForegroundStateChanged(boolean z9) {
    }

    /**
     * Returning false here means any stop without foreground process importance counts as going to
     * background; subclasses can override it.
     */
    public boolean isAppFocused() {
        return false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Later starts while already in foreground do nothing, so only the
        // background-to-foreground step reaches the hook and listener.
        if (this.foreground) {
            return;
        }
        // The flag updates even when disabled, so enabling later does not replay a transition that
        // already happened.
        this.foreground = true;
        if (this.enabled) {
            onForegroundStateChanged(true);
            ForegroundListener foregroundListener = this.listener;
            if (foregroundListener != null) {
                foregroundListener.onForegroundChanged(true);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // getMyMemoryState fills the supplied object with this process's current importance.
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        // importance 100 is IMPORTANCE_FOREGROUND
        boolean isForeground = processInfo.importance == 100 ? true : isAppFocused();
        // Nothing is reported when the state is unchanged, for example when another activity is
        // still visible and importance stays foreground.
        if (this.foreground != isForeground) {
            this.foreground = isForeground;
            if (this.enabled) {
                onForegroundStateChanged(isForeground);
                ForegroundListener foregroundListener = this.listener;
                if (foregroundListener != null) {
                    foregroundListener.onForegroundChanged(isForeground);
                }
            }
        }
    }
}
