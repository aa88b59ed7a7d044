package app.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoadTask4 extends BaseTask {
    public final AdLoadTask3 state;

    public AdLoadTask4(AdLoadTask3 adLoadTask3) {
        super();
        this.state = adLoadTask3;
    }

    @Override
    public final void execute() {
        ConfigLock adNetworksManagerBase = this.state.manager;
        String logTag = ConfigLock.logTag;
        HashMap initErrors;
        synchronized(adNetworksManagerBase) {
            initErrors = adNetworksManagerBase.initErrors;
        }
        if(initErrors.containsKey(this.state.adUnit.config.key)) {
            return;
        }

        AdStateManager stateManager = this.state.manager.stateManager;
        if(stateManager == null) {
            return;
        }

        TaskRunner.runOrPost(new CacheCommitTask(stateManager, this.state.adUnit.config.key, ErrorCode.INIT_FAILED));
        JSONObject initData = ConfigLock.createInitData(this.state.manager, this.state.adUnit);
        try {
            initData.put(StringFog.decrypt("", ""), false);
        }
        catch(JSONException ignored) {
        }

        ConfigLock adNetworksManagerBase2 = this.state.manager;
        HashMap initDataMap;
        synchronized (adNetworksManagerBase2) {
            initDataMap = adNetworksManagerBase2.initData;
        }
        initDataMap.put(this.state.adUnit.config.key, initData);
        LogEntry entry = stateManager.getEntry(this.state.adUnit.config.key);
        String errorMessage = entry != null ? entry.errorMessage(entry.errorCode) : null;
        ConfigLock adNetworksManagerBase3 = this.state.manager;
        HashMap errors;
        synchronized (adNetworksManagerBase3) {
            errors = adNetworksManagerBase3.initErrors;
        }
        errors.put(this.state.adUnit.config.key, errorMessage);
        AdUnit adUnit = this.state.adUnit;
        boolean unsupported;
        synchronized (adUnit) {
            unsupported = adUnit.deviceInfo.isUnsupported();
        }
        if(unsupported) {
            ConfigLock adNetworksManagerBase4 = this.state.manager;
            InitCallback initCallback;
            synchronized (adNetworksManagerBase4) {
                initCallback = adNetworksManagerBase4.initCallback;
            }
            initCallback.adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, LogFormatter.build(new StringBuilder().append(this.state.adUnit.config.name).append(StringFog.decrypt("", "")).append(this.state.adUnit.deviceInfo.describe()).append(StringFog.decrypt("", "")).append(this.state.adUnit.resolveConfigValue()), "", ""));
        }

        LogFormatter.logEvent(StringFog.decrypt("", ""), errorMessage, null, true, true, false);
    }
}
