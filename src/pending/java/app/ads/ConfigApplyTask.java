package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigApplyTask extends BaseTask {
    public final ConfigController owner;
    public final JSONObject body;

    public ConfigApplyTask(ConfigController controller, JSONObject body) {
        this.owner = controller;
        this.body = body;
    }

    @Override
    public final void run() {
        CallContext callContext = this.owner.context;
        JSONObject payload = this.body;
        callContext.evaluator.sampler.update(payload);
        AdSession adSession = callContext.evaluator;
        CloseAdTask task = new CloseAdTask(callContext);
        ReportSender reportSender = adSession.reporter;
        synchronized (reportSender) {
        }
        JsonHolder jsonHolder = adSession.getConfig();
        ConfigSection section = jsonHolder.section;
        ArrayList list = new ArrayList();
        String tag = JsonUtils.TAG;
        JSONArray excluded = section.exclusions.optJSONArray(section.name);
        if (excluded != null) {
            list = JsonUtils.toList(excluded);
        }
        JSONObject config;
        synchronized (jsonHolder) {
            config = jsonHolder.json;
        }
        JSONArray extra = config.optJSONArray(StringFog.decrypt("", ""));
        list.addAll(extra != null ? JsonUtils.toList(extra) : new ArrayList());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            payload.remove((String) it.next());
        }
        adSession.reporter.getClass();
        JsonWrapper jsonWrapper = new JsonWrapper(payload);
        SortableDataItem sortableDataItem = new SortableDataItem(jsonWrapper);
        JsonHolder jsonHolder2 = adSession.getConfig();
        jsonHolder2.getClass();
        boolean extended = false;
        if (RegistryProvider.getInstance().debugMode) {
            JSONObject flags;
            synchronized (jsonHolder2) {
                flags = jsonHolder2.json;
            }
            extended = flags.optBoolean(StringFog.decrypt("", ""), false);
        }
        int limit;
        JSONObject limits;
        synchronized (jsonHolder2) {
            limits = jsonHolder2.json;
        }
        if (extended) {
            limit = limits.optInt(StringFog.decrypt("", ""), 1000000);
        } else {
            limit = limits.optInt(StringFog.decrypt("", ""), 9850);
        }
        HashMap hashMap = new HashMap();
        JSONObject settings;
        synchronized (jsonHolder2) {
            settings = jsonHolder2.json;
        }
        // Per-field limits; negative values are ignored
        JSONObject overrides = settings.optJSONObject(StringFog.decrypt("", ""));
        if (overrides != null) {
            Iterator<String> keys = overrides.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                int value = overrides.optInt(key, -1);
                if (value >= 0) {
                    hashMap.put(key, value);
                }
            }
        }
        synchronized (sortableDataItem) {
            JSONObject data = sortableDataItem.wrapper.json;
            if (data != null) {
                JsonUtils.truncateFields(data, limit, hashMap);
            }
        }
        ReportSender sender = adSession.reporter;
        synchronized (sender) {
        }
        CacheStore.getHandler().post(new SendReportTask(sender, jsonWrapper, task));
        JSONObject result;
        synchronized (sortableDataItem) {
            result = sortableDataItem.wrapper.json;
        }
        adSession.dispatchEvent(result);
    }
}
