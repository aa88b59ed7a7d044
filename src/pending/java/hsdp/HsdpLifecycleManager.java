/*
 * Holds the process-wide HSDP session registry in one shared instance: concurrent maps of sessions
 * by activity, sessions by key, and pending sessions. removeSession drops an activity's entry and
 * then the entry under that session's key, so the key map does not keep a session whose activity
 * entry is gone.
 */
package hsdp;

import android.app.Activity;

import java.util.concurrent.ConcurrentHashMap;

public final class HsdpLifecycleManager {
    public static final HsdpLifecycleManager instance = new HsdpLifecycleManager();
    public final ConcurrentHashMap sessionsByActivity = new ConcurrentHashMap();
    public final ConcurrentHashMap sessionsByKey = new ConcurrentHashMap();
    public final ConcurrentHashMap pendingSessions = new ConcurrentHashMap();
    public boolean initialized = false;

    public final void removeSession(Activity activity) {
        HsdpSession hsdpSession = (HsdpSession) this.sessionsByActivity.remove(activity);
        if (hsdpSession != null) {
            this.sessionsByKey.remove(hsdpSession.sessionKey);
        }
    }
}
