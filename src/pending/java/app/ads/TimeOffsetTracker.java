package app.ads;

import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimeOffsetTracker {
    public static final String logTag = StringFog.decrypt("", "");
    public final int sourceId;
    public long localOffset;
    public long remoteOffset;
    public long localBaseTime;
    public long remoteBaseTime;
    public Boolean synced = null;

    public TimeOffsetTracker(int n) {
        this.sourceId = n;
        RemoteConfig remoteConfig = InstanceRegistry.getInstance();
        TimeOffsetCallback callback = new TimeOffsetCallback(this);
        Handler handler = remoteConfig.handler;
        if (handler != null) {
            handler.post(new LoadTimeOffsetTask(remoteConfig, callback));
        }
    }

    public final boolean tryAdjust(JSONObject jSONObject) {
        if (jSONObject.has(StringFog.decrypt("", "")) || jSONObject.has(StringFog.decrypt("", "")) || this.synced == null) {
            return false;
        }
        try {
            this.adjustTimestamps(jSONObject);
            return true;
        }
        catch (Exception exception) {
            LogFormatter.logError(logTag, StringFog.decrypt("", ""), exception, false);
            return false;
        }
    }

    public final void adjustTimestamps(JSONObject jSONObject) {
        try {
            boolean bl;
            long l;
            if (jSONObject.optInt(StringFog.decrypt("", ""), 1) != this.sourceId && Math.abs(this.remoteBaseTime - this.localBaseTime - (jSONObject.optLong(StringFog.decrypt("", "")) - jSONObject.optLong(StringFog.decrypt("", "")))) > 10L) {
                l = this.remoteOffset;
                l = jSONObject.optLong(StringFog.decrypt("", "")) + l;
                jSONObject.put(StringFog.decrypt("", ""), this.remoteOffset);
                bl = false;
            } else {
                l = this.localOffset;
                l = jSONObject.optLong(StringFog.decrypt("", "")) + l;
                jSONObject.put(StringFog.decrypt("", ""), this.localOffset);
                bl = true;
            }
            jSONObject.put(JsonKeys.ADJUSTED_TIME, l);
            if (!this.synced.booleanValue()) {
                jSONObject.put(StringFog.decrypt("", ""), false);
            }
            this.adjustStartTime(jSONObject, bl);
            this.adjustEndTime(jSONObject, bl);
        }
        catch (JSONException jSONException) {}
    }

    public final void adjustStartTime(JSONObject jSONObject, boolean bl) {
        if (jSONObject.has(StringFog.decrypt("", ""))) {
            long l2 = bl ? jSONObject.optLong(StringFog.decrypt("", "")) + this.localOffset : jSONObject.optLong(StringFog.decrypt("", "")) + this.remoteOffset;
            try {
                jSONObject.put(StringFog.decrypt("", ""), l2);
            }
            catch (JSONException jSONException) {}
        }
    }

    public final void adjustEndTime(JSONObject jSONObject, boolean bl) {
        try {
            JSONObject jSONObject2 = jSONObject.optJSONObject(StringFog.decrypt("", ""));
            if (jSONObject2 != null) {
                Long l;
                if (bl) {
                    long l2 = jSONObject2.optLong(StringFog.decrypt("", ""));
                    l = l2 > 0L ? Long.valueOf(l2 + this.localOffset) : null;
                } else {
                    long l2 = jSONObject2.optLong(StringFog.decrypt("", ""));
                    l = l2 > 0L ? Long.valueOf(l2 + this.remoteOffset) : null;
                }
                if (l != null) {
                    jSONObject2.put(StringFog.decrypt("", ""), l.longValue());
                }
            }
        }
        catch (JSONException jSONException) {
            return;
        }
    }
}
