package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionDataStore extends JsonHolder {

    public final String dataKey = StringFog.decrypt("", "");
    public final String sessionId;

    public SessionDataStore(Session session) {
        this.sessionId = StringFog.decrypt("", "") +
                UUID.randomUUID()
                        .toString()
                        .replace(StringFog.decrypt("", ""), "");
        this.session = session;
    }

    public final String getStoredValue(String key) {
        JSONObject savedData;
        synchronized (this) {
            savedData = this.json;
        }
        JSONObject data = savedData.optJSONObject(this.dataKey);

        if (data == null) {
            data = new JSONObject();
        }

        String extractedValue = null;
        JSONObject values = data.optJSONObject(key);

        if (values != null) {
            String valueKey = StringFog.decrypt("", "");
            extractedValue = values.optString(valueKey);
        }

        return extractedValue;
    }
}
