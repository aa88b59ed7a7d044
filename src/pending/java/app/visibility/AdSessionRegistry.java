/*
 * Singleton holding two raw session lists, one for web-view sessions and one for view sessions.
 */
package app.visibility;

import java.util.ArrayList;

public final class AdSessionRegistry {

    public static final AdSessionRegistry INSTANCE = new AdSessionRegistry();

    public final ArrayList webViewSessions = new ArrayList<>();
    public final ArrayList viewSessions = new ArrayList<>();
}
