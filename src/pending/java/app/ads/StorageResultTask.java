/*
 * Schedules the next session poll after a delay that depends on the attempt number and the config.
 * Once the attempt reaches a configured limit (default 40), the poll is posted with no delay.
 * Otherwise the delay comes from the session config, or is 100 ms when the registry requests the
 * default.
 */
package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class StorageResultTask extends BaseTask {
    public final StorageLookupRunnable owner;
    public final int attempt;

    public StorageResultTask(StorageLookupRunnable callback, int iteration) {
        this.owner = callback;
        this.attempt = iteration;
    }

    @Override
    public final void run() {
        int delayMs;
        ParentRef poller = this.owner.callback;
        int poll = this.attempt;
        JsonHolder settings = poller.parent.getConfig();
        JSONObject json;
        // The JSON reference is read while holding the holder's lock.
        synchronized (settings) {
            json = settings.json;
        }
        // For example, attempt 40 with no limit configured gives a delay of 0.
        if (poll >= json.optInt(StringFog.decrypt("", ""), 40)) {
            delayMs = 0;
        } else {
            AdSession session = poller.parent;
            if (session.getConfig() != null && !InstanceRegistry.getInstance().useDefaultPollDelay) {
                SettingsKeys system = session.getConfig();
                JSONObject systemJson;
                synchronized (system) {
                    systemJson = system.json;
                }
                // When the key is absent, the config's timeoutMillis is used instead.
                delayMs = systemJson.optInt(StringFog.decrypt("", ""), system.timeoutMillis);
            } else {
                delayMs = 100;
            }
        }
        AdSession config = poller.parent;
        // All queued callbacks are cleared so that only this poll stays pending.
        config.handler.removeCallbacksAndMessages(null);
        config.handler.postDelayed(new SessionPollTask(config), delayMs);
    }
}
