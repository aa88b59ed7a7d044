/*
 * Holds the event sink, measurement config and listeners for measurement sessions. getInstance
 * builds one shared instance, with a new EventSink and MeasurementConfig, on its first call and
 * returns that instance afterwards.
 */
package ad.session;

import measurement.EventSink;
import measurement.MeasurementConfig;
import measurement.SessionListener;
import measurement.StateListener;

public class SessionManager implements StateListener {
    public static SessionManager sessionManager;

    public SessionListener sessionListener;    // May be null
    public ActiveSessions sessions;
    /**
     * The constructor sets neither sessions nor scale, so sessions starts null and scale starts at
     * 0.
     */
    public float scale = 0.0f;
    public final EventSink eventSink;
    public final MeasurementConfig config;

    public SessionManager(EventSink eventSink, MeasurementConfig config) {
        this.eventSink = eventSink;
        this.config = config;
    }

    public static SessionManager getInstance() {
        if (null == sessionManager) {
            MeasurementConfig config = new MeasurementConfig();
            EventSink executor = new EventSink();
            sessionManager = new SessionManager(executor, config);
        }

        return sessionManager;
    }
}
