/*
 * Singleton listener that records when the app last came to foreground and pushes that time to
 * view sessions. Only a false-to-true transition is timed, and only a time later than the stored
 * one replaces it. The pushed time is sent only while enabled, and the foreground flag is updated
 * on every call.
 */
package app.visibility;

import app.ads.AdSession;
import app.ads.AdSessionHandle;
import app.time.Timer;

import java.util.Collections;
import java.util.Date;

public final class AppForegroundState implements ForegroundListener {

    public static final AppForegroundState INSTANCE;

    public Timer timer;
    public Date lastForegroundTime;
    public boolean enabled;
    public ActivityLifecycleTracker lifecycleTracker;
    public boolean foreground;

    static {
        ActivityLifecycleTracker activityLifecycleTracker = new ActivityLifecycleTracker();
        AppForegroundState appForegroundState = new AppForegroundState();
        appForegroundState.timer = new Timer();
        appForegroundState.lifecycleTracker = activityLifecycleTracker;
        INSTANCE = appForegroundState;
    }

    @Override
    public final void onForegroundChanged(boolean z9) {
        // Repeated true calls or any false call skip the timing block because foreground is
        // already true or z9 is false.
        if (!this.foreground && z9) {
            this.timer.getClass();
            Date date = new Date();
            Date date2 = this.lastForegroundTime;
            // A clock that has not moved past or has moved back from the stored time leaves the
            // stored time and sessions untouched.
            if (date2 == null || date.after(date2)) {
                this.lastForegroundTime = date;
                if (this.enabled) {
                    for (Object session : Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.viewSessions)) {
                        AdSession adSession = (AdSession) session;
                        AdSessionHandle adSessionHandle = adSession.handle;
                        Date date3 = this.lastForegroundTime;
                        // Each handle receives its own clone, so a session changing its Date
                        // cannot alter lastForegroundTime.
                        adSessionHandle.setTime(date3 != null ? (Date) date3.clone() : null);
                    }
                }
            }
        }
        this.foreground = z9;
    }
}
