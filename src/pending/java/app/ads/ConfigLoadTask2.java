package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.Executors;

import org.json.JSONObject;

/* Background task: build the config-load request and submit it to the network layer */
public final class ConfigLoadTask2 extends BaseTask {

    public final ConfigOwner owner;
    public final JSONObject config;

    public ConfigLoadTask2(ConfigOwner owner, JSONObject config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void run() {
        LoadOwner loadOwner = owner.loadOwner;
        loadOwner.session.sampler.add(config);
        AdSession session = loadOwner.session;
        ContextHolder connectivityMonitor = session.connectivityMonitor;
        SdkKeys storage = session.storage;
        String appId;
        if (!InstanceRegistry.getInstance().debugMode) {
            SettingsKeys settingsKeys = session.getConfig();
            JSONObject json;
            synchronized (settingsKeys) {
                json = settingsKeys.json;
            }
            JSONObject prodConfig = json.optJSONObject(StringFog.decrypt("", ""));
            if (prodConfig != null) {
                String prodId = settingsKeys.rawValue;
                appId = prodConfig.optString(StringFog.decrypt("", ""), prodId);
            } else {
                appId = settingsKeys.rawValue;
            }
        } else {
            SettingsKeys settingsKeys2 = session.getConfig();
            JSONObject json;
            synchronized (settingsKeys2) {
                json = settingsKeys2.json;
            }
            JSONObject debugConfig = json.optJSONObject(StringFog.decrypt("", ""));
            if (debugConfig != null) {
                appId = settingsKeys2.debugMode;
                appId = debugConfig.optString(StringFog.decrypt("", ""), appId);
            } else {
                appId = settingsKeys2.debugMode;
            }
        }
        String str2 = storage.keyTwo;
        if (str2 == null) {
            str2 = "";
        }
        String str3 = appId;
        if (appId == null) {
            str3 = "";
        }
        String logTag = StringFog.decrypt("", "") + str3;
        String apiKey = str2 + logTag;
        AdSession session1 = loadOwner.session;
        SdkSettings sdkSettings = session1.sender.settings;
        Context logContext = session1.context;
        RemoteConfig remoteConfig = InstanceRegistry.getInstance();
        JSONObject configJson;
        synchronized (remoteConfig) {
            configJson = remoteConfig.json;
        }
        boolean value = configJson.optBoolean(remoteConfig.KEY_CACHE_ENABLED, false) && remoteConfig.lastConfigHash != remoteConfig.getMaxRetries();
        AdCallback2 callback = new ResourceOwner(loadOwner);
        connectivityMonitor.getClass();
        if (TextUtils.isEmpty(apiKey)) {
            String tag = ContextHolder.TAG;
            AdLog.logVerbose(tag, tag, StringFog.decrypt("", ""), true);
            return;
        }
        AdRequestData adRequestData = new AdRequestData(config, apiKey, sdkSettings, logContext, value);
        if (connectivityMonitor.initialized) {
            String tag2 = ContextHolder.TAG;
            AdLog.logErrorUnfiltered(tag2, StringFog.decrypt("", ""));
            return;
        }
        Job executableJob = new Job(connectivityMonitor, callback, adRequestData);
        String executorTag = SdkTag.TAG;
        try {
            Executors.newSingleThreadExecutor().execute(executableJob);
        } catch (Throwable th) {
            LogFormatter.logException(SdkTag.TAG, StringFog.decrypt("", ""), th, false);
        }
    }
}
