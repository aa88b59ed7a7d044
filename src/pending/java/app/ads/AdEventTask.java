package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;

public final class AdEventTask extends BaseTask {

    public final EventReporter2 context;
    public final JsonWrapper payload;
    public final CloseAdTask finishCallback;

    public AdEventTask(
            final EventReporter2 context,
            final JsonWrapper payload,
            final CloseAdTask finishCallback)
    {
        this.context = context;
        this.payload = payload;
        this.finishCallback = finishCallback;
    }

    @Override
    public void execute() {
        final JsonWrapper payload = this.payload;
        final CloseAdTask finishCallback = this.finishCallback;
        final EventReporter2 context = this.context;
        try {
            final String countKey = context.name + StringFog.decrypt("", "");
            int eventsCount = 0;
            try {
                eventsCount = context.source.store.counter.count(countKey);
            } catch (Throwable ignored) {
            }
            // skip when too many events are already stored
            if (eventsCount <= 10000) {
                final String key = context.name + payload.keySuffix;
                if (TextUtils.isEmpty(key)) {
                    AdLog.logError(
                            EventReporter2.buildKey(context),
                            StringFog.decrypt("", ""),
                            StringFog.decrypt("", ""), null, null,true);
                    return;
                }

                final String data;
                try { data = payload.toJson().toString(); }
                catch (JSONException je) { return; }

                AdLog.logDebug(
                        EventReporter2.buildKey(context),
                        StringFog.decrypt("", ""),
                        StringFog.decrypt("", ""),
                        data,
                        true);

                context.source.put(key, data);
            }
        } finally {
            if (finishCallback != null) {
                TaskRunner.runOffMain(finishCallback);
            }
        }
    }
}
