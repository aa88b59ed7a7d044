package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigResponseHandler
        implements AdCallback2 {
    public final RemoteConfig adManager;
    public final Context context;
    public final SdkSettings eventSink;

    public ConfigResponseHandler(RemoteConfig remoteConfig, Context context, SdkSettings sdkSettings) {
        this.adManager = remoteConfig;
        this.context = context;
        this.eventSink = sdkSettings;
    }

    @Override
    public final void onSuccess(AdResult adResult) {
        try {
            IndexedText indexedText = adResult.status;
            int n = indexedText.index;
            String string = indexedText.text;
            if (n >= 200 && n <= 299) {
                JSONObject jSONObject = !TextUtils.isEmpty(adResult.body) ? new JSONObject(adResult.body) : new JSONObject();
                if (jSONObject.optBoolean(StringFog.decrypt("", ""))) {
                    AdTracker.getInstance().reset();
                }
                String string2 = StringFog.decrypt("", "");
                AdLog.logDebug(string2, string2, StringFog.decrypt("", ""), jSONObject, true);
                JSONObject jSONObject2 = JsonUtils.copyJson(jSONObject, false);
                RemoteConfig adManager = this.adManager;
                long l = jSONObject2.optLong(StringFog.decrypt("", ""), 0L);
                if (!adManager.initialized) {
                    CacheStore cacheStore = adManager.storage;
                    String string3 = RemoteConfig.LAST_LOAD_TIME_KEY;
                    String string4 = "" + l;
                    CacheStore.getHandler().post(new SessionPostTask(cacheStore, string3, string4));
                    adManager.initialized = true;
                }
                jSONObject2.remove(StringFog.decrypt("", ""));
                CacheStore cacheStore = this.adManager.storage;
                String string5 = StringFog.decrypt("", "");
                String string6 = jSONObject2.toString();
                CacheStore.getHandler().post(new EventPostTask(cacheStore, string5, string6));
                String string7 = StringFog.decrypt("", "");
                String string8 = StringConstants.VALUE;
                jSONObject.put(string7, Calendar.getInstance().getTimeInMillis());
                jSONObject.put(StringFog.decrypt("", ""), SystemClock.elapsedRealtime());
                jSONObject.put(StringFog.decrypt("", ""), DeviceKeys.get(this.context));
                long l2 = adResult.elapsedMs;
                if (jSONObject.has(StringFog.decrypt("", ""))) {
                    try {
                        long l3 = jSONObject.optLong(StringFog.decrypt("", "")) + l2 / 2L;
                        jSONObject.put(StringFog.decrypt("", ""), l3);
                    }
                    catch (JSONException jSONException) {}
                }
                this.adManager.applyConfig(jSONObject);
                this.adManager.refreshIfNeeded();
            } else {
                this.onError(adResult, string);
                return;
            }
        }
        catch (Exception exception) {
            try {
                LogFormatter.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), exception, false, true, false);
            }
            catch (Throwable throwable) {}
        }
        RemoteConfig adManager = this.adManager;
        synchronized (adManager) {
            Handler handler = adManager.handler;
            if (handler != null) {
                handler.post(new ConfigAppliedTask(adManager));
            }
        }
        JSONObject jSONObject;
        synchronized (this.adManager) {
            jSONObject = this.adManager.config;
        }
        this.scheduleRetry(jSONObject.optInt(StringFog.decrypt("", ""), this.adManager.LONG_TIMEOUT_MS));
        JSONObject config;
        synchronized (this.adManager) {
            config = this.adManager.config;
        }
        if (config.optBoolean(this.adManager.KEY_CACHE_ENABLED, false) && this.adManager.lastConfigHash == this.adManager.getMaxRetries()) {
            LogFormatter.logError(StringFog.decrypt("", ""), StringFog.decrypt("", ""), null, true);
        }
    }

    @Override
    public final void onError(AdResult adResult, String string) {
        int n = adResult != null ? adResult.status.index : -1;
        String string3 = StringFog.decrypt("", "") + n;
        AdLog.logErrorForced(StringFog.decrypt("", ""), string3);
        if (n == 403) {
            return;
        }
        RemoteConfig adManager = this.adManager;
        if (adManager.lastConfigHash++ >= adManager.getMaxRetries()) {
            return;
        }
        JSONObject jSONObject;
        synchronized (adManager) {
            jSONObject = adManager.config;
        }
        this.scheduleRetry(jSONObject.optInt(StringFog.decrypt("", ""), adManager.TIMEOUT_MS));
    }

    public final void scheduleRetry(int delayMs) {
        synchronized (this.adManager) {
            if (this.adManager.handler == null) {
                return;
            }
            TaskRunner.runOnMainDelayed(new RetryRunnable(this), delayMs);
            return;
        }
    }
}
