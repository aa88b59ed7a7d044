package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SettingsKeys extends JsonHolder {
    public static final String KEY_NAME = StringFog.decrypt("", "");
    public static final String KEY_VALUE = StringFog.decrypt("", "");
    public static final String KEY_TYPE = StringFog.decrypt("", "");
    public static final String KEY_LIST = StringFog.decrypt("", "");
    public final int timeoutMillis = (int) TimeUnit.SECONDS.toMillis(120);
    public final String primaryKey = StringFog.decrypt("", "");
    public final String secondaryKey = StringFog.decrypt("", "");

    public SettingsKeys(Session session) {
        this.session = session;
    }

    public final ArrayList loadAll() {
        Session session = this.session;
        JSONObject extras = session.extras;
        String str = session.eventKey;
        ArrayList newArrayList = new ArrayList();
        String str2 = JsonUtils.TAG;
        JSONArray optJSONArray = extras.optJSONArray(str);
        if (optJSONArray != null) {
            newArrayList = JsonUtils.toList(optJSONArray);
        }
        JSONObject json;
        synchronized (this) {
            json = this.json;
        }
        JSONArray extraArray = json.optJSONArray(StringFog.decrypt("", ""));
        newArrayList.addAll(extraArray != null ? JsonUtils.toList(extraArray) : new ArrayList());
        return newArrayList;
    }
}
