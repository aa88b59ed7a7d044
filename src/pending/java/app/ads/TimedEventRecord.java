package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TimedEventRecord extends LimitedModeController {
	
	public static final String TAG = StringFog.decrypt("", "");
	public final Handler handler;

	public final int adType;
	public final String name;
	public int attempt;
	public int attemptBase;

	
	public TimedEventRecord(Context context, SdkSettings sdkSettings, int adType, String name, long period) {
		super(context, sdkSettings, period);
		this.adType = adType;
		this.attempt = 0;
		this.attemptBase = 1;
		this.name = name;
		HandlerThread handlerThread = new HandlerThread(StringFog.decrypt("", ""));
		handlerThread.start();
		this.handler = new Handler(handlerThread.getLooper());
	}

	@Override
	public final JSONObject collectInfo(JSONObject jSONObject, boolean updatePrivacy, boolean useMCC, boolean standardMeta) throws JSONException {
		long currentTimeMillis, elapsedRealtime;
		synchronized (this) {
			String str = StringConstants.TAG;
			currentTimeMillis = Calendar.getInstance().getTimeInMillis();
			elapsedRealtime = SystemClock.elapsedRealtime();
		}

		JSONObject collectInfo = super.collectInfo(jSONObject, updatePrivacy, useMCC, standardMeta);
		try {
			long optLong = collectInfo.optLong(JsonKeys.START_TIME_KEY);
			collectInfo.remove(JsonKeys.START_TIME_KEY);
			
			long delta = 0;
			if (optLong != delta) {
				// Move the elapsed-realtime stamp back to the stored start time.
				delta = currentTimeMillis - optLong;
				long startElapsed = elapsedRealtime - delta;
				collectInfo.put(StringFog.decrypt("", ""), currentTimeMillis);
				collectInfo.put(StringFog.decrypt("", ""), elapsedRealtime);
				elapsedRealtime = startElapsed;
				currentTimeMillis = optLong;
			}
			collectInfo.put(StringFog.decrypt("", ""), currentTimeMillis);
			collectInfo.put(StringFog.decrypt("", ""), elapsedRealtime);
			collectInfo.put(StringFog.decrypt("", ""), this.name);
			collectInfo.put(StringFog.decrypt("", ""), this.adType);
			collectInfo.put(StringFog.decrypt("", ""), this.attempt != 0 ? this.attempt : 1);
			if (InstanceRegistry.getInstance().isAutoLoadEnabled())
				collectInfo.put(StringFog.decrypt("", ""), true);

			collectInfo.put(StringFog.decrypt("", ""), InstanceRegistry.getInstance().getDefaultPlacement());
			
			JsonSettings nativeConfig = InstanceRegistry.getInstance().nativeConfig;
			if(nativeConfig != null) {
				JSONObject json;
				synchronized (nativeConfig) {
					json = nativeConfig.json;
				}
				String s = json.optString(NativeKeys.PRIMARY_KEY);
				if (!TextUtils.isEmpty(s)) {
					collectInfo.put(StringFog.decrypt("", ""), s);
				}
				JSONObject secondaryJson;
				synchronized (nativeConfig) {
					secondaryJson = nativeConfig.json;
				}
				JSONArray jSONArray = secondaryJson.optJSONArray(NativeKeys.SECONDARY_KEY);
				if (jSONArray != null) {
					collectInfo.put(StringFog.decrypt("", ""), jSONArray);
				}
			}

			if (useMCC)
				putDeviceInfo(collectInfo);
		} catch (JSONException e) {
			AdLog.logError(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
		}
		return collectInfo;
	}

	public final synchronized void putDeviceInfo(JSONObject jSONObject) {
		StatsHolder holder = StatsHolder.getInstance();
		DeviceStats statsInstance;
		synchronized (holder) {
			statsInstance = holder.stats;
		}
		
		JSONObject buildStats = JsonUtils.buildStats(statsInstance.screenWidth, statsInstance.screenHeight, statsInstance.totalMemory, statsInstance.freeMemory);

		try {
			jSONObject.put(StringFog.decrypt("", ""), buildStats);
		} catch (JSONException e) {
			AdLog.logError(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
		}
	}
}
