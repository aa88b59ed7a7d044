package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class PersistenceCallback implements Completable {
    public final TimeOffsetTracker timing;

    public PersistenceCallback(TimeOffsetTracker timing) {
        this.timing = timing;
    }

    @Override
    public final void complete() {
        long off;
        JsonHolder config = InstanceRegistry.getInstance().timeSettings;
        JSONObject json;
        synchronized (config) {
            json = config.json;
        }
        long syncTime = json.optLong(SettingsKeys.syncTimeKey, 0L);
        if (syncTime == 0) {
            this.timing.synced = false;
            JSONObject remoteJson;
            synchronized (config) {
                remoteJson = config.json;
            }
            off = remoteJson.optLong(SettingsKeys.remoteTimeKey, 0L);
            LogFormatter.log(StringFog.decrypt("", ""), StringFog.decrypt("", ""), null, false);
        } else {
            off = syncTime;
            this.timing.synced = true;
        }
        JSONObject localJson;
        synchronized (config) {
            localJson = config.json;
        }
        timing.localBaseTime = localJson.optLong(SettingsKeys.localTimeKey, 0L);
        JSONObject remoteBaseJson;
        synchronized (config) {
            remoteBaseJson = config.json;
        }
        timing.remoteBaseTime = remoteBaseJson.optLong(SettingsKeys.remoteTimeKey, 0L);
        timing.localOffset = off - timing.localBaseTime;
        timing.remoteOffset = off - timing.remoteBaseTime;
    }
}
