package app.ads;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadAdTask extends BaseTask {
    public final List adapters;
    public final String adUnitId;
    public final String campaignKey;
    public final ConfigLock configLock;
    public final Context context;
    public final ConsentCheckTask listener;

    public LoadAdTask(ConfigLock loader, String adUnitId, Context context, String campaignKey, List adapters, ConsentCheckTask listener) {
        this.configLock = loader;
        this.adUnitId = adUnitId;
        this.context = context;
        this.campaignKey = campaignKey;
        this.adapters = adapters;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AdLog.logDebugForced(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.adUnitId);
        try {
            ConfigLock configLock = this.configLock;
            Context context = this.context;
            String key = this.campaignKey;
            String unitId = this.adUnitId;
            List list = this.adapters;
            ConsentCheckTask consentCheckTask = this.listener;
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            OnceTask onceTask = new OnceTask(atomicBoolean, consentCheckTask);
            for (AdapterBase adapter : (List<AdapterBase>) list) {
                configLock.loadAdapter(context, key, unitId, adapter, onceTask);
            }
        } catch (Throwable err) {
            AdStateManager state = this.configLock.stateManager;
            if (state != null) {
                String unitId = this.adUnitId;
                ErrorCode errorCode = ErrorCode.g;
                TaskRunner.submit(new CacheCommitTask(state, unitId, errorCode));
            }
            ConfigLock loader = this.configLock;
            HashMap hashMap;
            synchronized (loader) {
                hashMap = loader.loadErrors;
            }
            String key = this.campaignKey;
            // Record the root cause of the failure
            Throwable error = err;
            while (error.getCause() != null) {
                error = error.getCause();
            }
            hashMap.put(key, error.toString());
            LogFormatter.logFailure(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.adUnitId, err, true, true, false);
        }
    }
}
