package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class AdNetworkInfo {
    public String name;
    public String appId;
    public String key;
    public String endpoint;
    public boolean enabled;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public AdNetworkInfo(JSONObject jSONObject) {
        if (jSONObject != null) {
            this.name = jSONObject.optString(StringFog.decrypt("", ""));
            this.appId = jSONObject.optString(StringFog.decrypt("", ""));
            this.key = jSONObject.optString(StringFog.decrypt("", ""));
            this.endpoint = jSONObject.optString(StringFog.decrypt("", ""));
            this.enabled = jSONObject.optBoolean(StringFog.decrypt("", ""));
        }
    }
}
