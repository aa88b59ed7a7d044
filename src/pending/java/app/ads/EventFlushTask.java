package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class EventFlushTask implements Completable {
    public final InitTask owner;

    public EventFlushTask(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void complete() {
        RemoteConfig instance = InstanceRegistry.getInstance();
        JSONObject sData;
        synchronized (instance) {
            sData = instance.applyConfig;
        }
        boolean sourceEnabled = false;
        if (sData != null && sData.optBoolean(instance.KEY_SOURCE, false)) {
            sourceEnabled = true;
        }
        StringEncoder.enabled = sourceEnabled;
        RemoteConfig instance2 = InstanceRegistry.getInstance();
        JSONObject sData2;
        synchronized (instance2) {
            sData2 = instance2.applyConfig;
        }
        boolean versionEnabled = false;
        if (sData2 != null && sData2.optBoolean(instance2.KEY_VERSION, false)) {
            versionEnabled = true;
        }
        ExpressionTokenizer.useThreadLocalMatchers = versionEnabled;
        ConfigLock initializer = this.owner.initializer;
        initializer.biddingMap = InstanceRegistry.getInstance().getBiddingMap();
        AdLog.logDebugForced(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        ConfigLock loader = this.owner.initializer;
        ArrayList m = new ArrayList();
        ArrayList<AdSessionManager> values = loader.sessions != null ? new ArrayList<>(loader.sessions) : new ArrayList<>();
        for (AdSessionManager session : values) {
            if (loader.isEligible(session.config.id)) {
                m.add(session);
            }
        }
        for (Object item : m) {
            AdSessionManager entry = (AdSessionManager) item;
            String tag = ConfigLock.TAG;
            AdLog.logInfo(tag, tag, LogFormatter.format(new StringBuilder().append(StringFog.decrypt("", "")).append(entry.config.name), "0+MJx+NWvmCc8g==\n", "84BmqY0z3RQ=\n"), true);
            String sessionId = entry.config.id;
            HashMap configs;
            synchronized (loader) {
                configs = loader.configs;
            }
            loader.setConfig(sessionId, (JSONObject) configs.get(sessionId));
            TaskRunner.execute(new ActionTask(entry));
            ArrayList arrayList;
            synchronized (loader) {
                arrayList = loader.sessions;
            }
            arrayList.remove(entry);
        }
    }
}
