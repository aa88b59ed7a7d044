/*
 * Singleton holding the session list that AppStateTracker walks on state changes, plus a pending
 * list.
 */
package ad.session;

import java.util.ArrayList;

public final class ActiveSessions {
    public static final ActiveSessions INSTANCE = new ActiveSessions();

    public final ArrayList sessions = new ArrayList();
    public final ArrayList pending = new ArrayList();
}
