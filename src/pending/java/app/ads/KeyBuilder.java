package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public final class KeyBuilder {
    public final HashMap primaryMap;
    public final HashMap secondaryMap;
    public final HashMap tertiaryMap;

    static {
        StringFog.decrypt("", "");
    }

    public KeyBuilder() {
        this.primaryMap=new HashMap();
        this.secondaryMap=new HashMap();
        this.tertiaryMap=new HashMap();
    }

    public static String buildKey(KeyBuilder keyBuilder, JSONObject jsonObject) {
        Objects.requireNonNull(keyBuilder);
        return jsonObject.optString(StringFog.decrypt("", ""))
                + StringFog.decrypt("", "")
                + jsonObject.optString(StringFog.decrypt("", ""))
                + jsonObject.optString(StringFog.decrypt("", ""))
                + jsonObject.optString(StringFog.decrypt("", ""));
    }
}
