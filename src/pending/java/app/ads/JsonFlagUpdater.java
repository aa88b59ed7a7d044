package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFlagUpdater extends BaseTask {

    public final ConfigLock owner;
    public final AdSessionManager request;

    public JsonFlagUpdater(ConfigLock owner, AdSessionManager request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void execute() throws JSONException {
        ConfigLock owner = this.owner;
        HashMap entries;
        synchronized (owner) {
            entries = owner.entries;
        }
        JSONObject json = (JSONObject) entries.get(this.request.config.id);
        json.put(StringFog.decrypt("", ""), false);
        json.put(StringFog.decrypt("", ""), true);
    }
}
