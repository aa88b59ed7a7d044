package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/* Background task: checks the network version and starts or queues the ad load */
public final class AdRequestTask extends BaseTask {

    public final ConfigLock manager;
    public final AdSessionManager adUnit;
    public final String adUnitId;
    public final String prefix;

    public AdRequestTask(ConfigLock manager, AdSessionManager adUnit, String adUnitId, String prefix) {
        this.manager = manager;
        this.adUnit = adUnit;
        this.adUnitId = adUnitId;
        this.prefix = prefix;
    }

    @Override
    public final void run() throws JSONException {
        JSONObject entry = ConfigLock.buildEntry(manager, adUnit);
        entry.put(StringFog.decrypt("", ""), true);
        HashMap results;
        synchronized (manager) {
            results = manager.results;
        }
        results.put(adUnit.config.adUnitId, entry);
        String version = adUnit.deviceInfo.getSessionKey();
        AdStateManager stateManager = manager.stateManager;
        if (StringFog.decrypt("", "").equals(version)) {
            AdLog.logDebugForced(StringFog.decrypt("", ""), adUnit.config.name + StringFog.decrypt("", ""));
            if (stateManager != null) {
                TaskRunner.runOrPost(new StateUpdateTask(stateManager, adUnitId, State.FAILED));
            }
        } else if (manager.hasSession(adUnitId)) {
            AdLog.logDebugForced(StringFog.decrypt("", ""), adUnit.config.name + StringFog.decrypt("", ""));
            if (stateManager != null) {
                TaskRunner.runOrPost(new StateUpdateTask(stateManager, adUnitId, State.FAILED));
            }
            entry.put(StringFog.decrypt("", ""), true);
        } else {
            RemoteConfig config = InstanceRegistry.getInstance();
            JSONObject json;
            synchronized (config) {
                json = config.json;
            }
            boolean flag = json.optBoolean(config.KEY_APP_ID);
            boolean valid = true;
            if (!flag) {
                ConfigLock manager1 = manager;
                AdSessionManager unit = adUnit;
                manager1.getClass();
                valid = ConfigLock.NO_VALUE.equals(version) || !TextUtils.isEmpty(version) && LogFormatter.compareVersions(version, unit.config.minVersion) >= 0 && LogFormatter.compareVersions(version, unit.config.maxVersion) <= 0;
            }
            if (!valid) {
                entry.put(StringFog.decrypt("", ""), false);
                if (stateManager != null) {
                    TaskRunner.runOrPost(new CacheCommitTask(stateManager, adUnitId, ErrorCode.VERSION_MISMATCH));
                }
                String tag = StringFog.decrypt("", "");
                StringBuilder message = new StringBuilder();
                message.append(prefix);
                LogFormatter.appendMessage("", "", version, message);
                LogFormatter.logThrowable(tag, LogFormatter.finish(message, "", ""), null, true, true, false);
                boolean ready;
                synchronized (adUnit) {
                    ready = adUnit.deviceInfo.isReady();
                }
                if (ready) {
                    ConfigLock configLock = manager;
                    InitListener listener;
                    synchronized (configLock) {
                        listener = configLock.initListener;
                    }
                    listener.adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET,
                            LogFormatter.finish(new StringBuilder().append(adUnit.config.name)
                                    .append(StringFog.decrypt("", ""))
                                    .append(adUnit.deviceInfo.getSessionKey()), "", ""));
                }
            } else {
                ConfigLock manager2 = manager;
                AdSessionManager machine = adUnit;
                String str = adUnitId;
                manager2.getClass();
                AdLoadTask2 adLoadTask2 = new AdLoadTask2(manager2, machine, str);
                boolean ready2;
                synchronized (adUnit) {
                    ready2 = adUnit.deviceInfo.isReady();
                }
                if (ready2) {
                    TaskRunner.postToBackground(adLoadTask2);
                } else if (stateManager != null) {
                    String str2 = adUnitId;
                    ListenerHolder queue = stateManager.queue;
                    if (queue == null) {
                        TaskRunner.postToBackground(adLoadTask2);
                    } else {
                        ContentHandle entry1 = new ContentHandle(adLoadTask2);
                        if (queue.ready) {
                            TaskRunner.postToBackground(adLoadTask2);
                        } else {
                            queue.pending.add(new TimedEntry(str2, entry1, System.currentTimeMillis()));
                            if (queue.closed) {
                                ArrayList snapshot = new ArrayList<>(queue.pending);
                                int size = snapshot.size();
                                int idx = 0;
                                while (idx < size) {
                                    TimedEntry entry2 = (TimedEntry) snapshot.get(idx);
                                    idx++;
                                    if (!entry2.expired) {
                                        entry2.expired = true;
                                        AdStateManager manager3 = queue.manager;
                                        String str3 = entry2.key;
                                        manager3.getClass();
                                        TaskRunner.runOrPost(new CacheCommitTask(manager3, str3, ErrorCode.TIMEOUT));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        entry.remove(StringFog.decrypt("", ""));
    }

    @Override
    public final void onError(Throwable throwable) {
        AdStateManager stateManager = manager.stateManager;
        if (stateManager != null) {
            TaskRunner.runOrPost(new CacheCommitTask(stateManager, adUnitId, ErrorCode.LOAD_FAILED));
        }
        LogFormatter.logThrowable(StringFog.decrypt("", ""), StringFog.decrypt("", "") + adUnitId, throwable, true, true, true);
    }
}
