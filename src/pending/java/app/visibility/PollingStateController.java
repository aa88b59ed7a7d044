/*
 * Starts polling when the app enters foreground and stops it when the app leaves. getInstance
 * lazily creates one shared controller with a new Clock and TimerFactory.
 */
package app.visibility;

import android.os.Handler;

import app.measurement.Clock;
import app.measurement.MeasurementCallback;
import app.measurement.MeasurementProcessor;
import app.measurement.TimerFactory;
import app.polling.Poller;

public class PollingStateController implements ForegroundListener, MeasurementCallback {

    public static PollingStateController instance;

    public MeasurementProcessor processor;

    public AdSessionRegistry registry;

    /**
     * Starts at 0 and is not changed by any code here.
     */
    public float level = 0.0F;

    public final Clock clock;

    public final TimerFactory timerFactory;

    public PollingStateController(Clock clock, TimerFactory timerFactory) {
        this.clock = clock;
        this.timerFactory = timerFactory;
    }

    /**
     * Only the first call builds the instance; later calls return the same object, including one
     * set directly on the field.
     */
    public static PollingStateController getInstance() {
        if (instance == null) {
            TimerFactory timerFactory = new TimerFactory();
            Clock clock = new Clock();
            instance = new PollingStateController(clock, timerFactory);
        }
        return instance;
    }

    @Override
    public final void onForegroundChanged(boolean z9) {
        if (z9) {
            Poller.startPolling();
            return;
        }
        // Stopping removes the pending pollRunnable and clears the handler, so a second false call
        // finds it null and does nothing.
        Handler handler = Poller.handler;
        if (handler != null) {
            handler.removeCallbacks(Poller.pollRunnable);
            Poller.handler = null;
        }
    }
}
