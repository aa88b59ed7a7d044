package app.ads;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class EventReporter {
	public static final String TEMPLATE;

	public final ArrayList pendingTasks = new ArrayList<>();

	public final CacheStore cache;

	public final ContextHolder config;

	public final String appKey;

	static {
		StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		StringFog.decrypt("", "");
		TEMPLATE = StringFog.decrypt("",
				"");
	}

	public EventReporter(Context context, ContextHolder config, String appKey) {
		this.cache = new CacheStore(context, StringFog.decrypt("", ""),
				StringFog.decrypt("", ""));
		this.config = config;
		this.appKey = appKey;
		RemoteConfig remoteConfig = InstanceRegistry.getInstance();
		ReporterStartCallback callback = new ReporterStartCallback(this);
		Handler handler = remoteConfig.handler;
		if (handler != null) {
			handler.post(new CallbackPostTask(remoteConfig, callback));
		}
	}

	public static AdTrackingKey applyPrivacyFlag(AdTrackingKey adTrackingKey) {
		if(adTrackingKey instanceof ParameterizedUrlBase) {
			RemoteConfig remoteConfig = InstanceRegistry.getInstance();
			JSONObject json;
			synchronized (remoteConfig) {
				json = remoteConfig.json;
			}
			if(json.has(StringFog.decrypt("", ""))) {
				String primaryId = remoteConfig.getDefaultPlacement();
				if(!primaryId.equals(adTrackingKey.tertiaryId))
					adTrackingKey = ((ParameterizedUrlBase)adTrackingKey).withTertiaryId(primaryId);
			}
		}

		if(adTrackingKey instanceof ParameterizedUrlBase) {
			boolean enabled = false;
			if(adTrackingKey.includeFlag) {
				JsonSettings settings = InstanceRegistry.getInstance();
				JSONObject json;
				synchronized (settings) {
					json = settings.json;
				}
				enabled = json.optBoolean(StringFog.decrypt("", ""));
			}
			adTrackingKey.extraInfo = (enabled ?
					StringFog.decrypt("", "") :
					StringFog.decrypt("", ""));
		}
		return adTrackingKey;
	}

	public final void sendAsync(AdTrackingKey adTrackingKey, StringListener listener) {
		AdTrackingKey applied = applyPrivacyFlag(adTrackingKey);
		String builtKey = applied.buildKey();
		StringBuilder builder = new StringBuilder();
		String currentAppKey;
		synchronized (this) {
			currentAppKey = this.appKey;
		}
		String request = LogFormatter.concat("gw==\n", "rPWW4xA4jy8=\n", builtKey, builder.append(currentAppKey));
		String key = applied.buildKey().replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));

		JsonSettings settings = InstanceRegistry.getInstance();
		JSONObject json;
		synchronized (settings) {
			json = settings.json;
		}
		if(!json.optBoolean(StringFog.decrypt("", ""), true))
			return;

		JsonSettings limitSettings = InstanceRegistry.getInstance();
		JSONObject limitJson;
		synchronized (limitSettings) {
			limitJson = limitSettings.json;
		}
		if(!limitJson.optBoolean(StringFog.decrypt("", ""), true) && cache.get(key) != null)
			return;

		ConfigLoadTask requestTask = new ConfigLoadTask(this, request, adTrackingKey, key, listener);
		String str = StringConstants.TAG;
		try {
			Executors.newSingleThreadExecutor().execute(requestTask);
		} catch (Throwable th) {
			LogFormatter.logThrowable(StringConstants.TAG, StringFog.decrypt("", ""), th, false);
		}
	}

	public final String lookupCached(AdTrackingKey adTrackingKey, StringListener listener) {
		if (TextUtils.isEmpty(adTrackingKey.primaryId) || TextUtils.isEmpty(adTrackingKey.tertiaryId)) {
			return null;
		}
		String builtKey = applyPrivacyFlag(adTrackingKey).buildKey();
		String key = builtKey.replace(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
		boolean sendNow = false;
		// Until the remote config is ready, requests are queued instead of sent.
		synchronized (this) {
			RemoteConfig remoteConfig = InstanceRegistry.getInstance();
			boolean ready;
			synchronized (remoteConfig) {
				ready = remoteConfig.ready;
			}
			if(!ready)
				pendingTasks.add(new DispatchTask2(this, adTrackingKey, listener));
			else
				sendNow = true;
		}
		if(sendNow) {
			sendAsync(adTrackingKey, listener);
		}
		return cache.get(key);
	}
}
