package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfig extends BaseAdConfig {
    public String networkName;
    public String placementId;
    public String adUnitId;

    public AdConfig() {
    }

    public AdConfig(JSONObject json) {
        networkName = json.optString(StringFog.decrypt("", ""));
        placementId = json.optString(StringFog.decrypt("", ""));
        adUnitId = json.optString(StringFog.decrypt("", ""));
        sourceName = json.optString(StringFog.decrypt("", ""));
        active = false;

        requiresAuth = !TextUtils.isEmpty(json.optString(StringFog.decrypt("", ""))) ||
                json.optBoolean(StringFog.decrypt("", "")) ||
                json.optBoolean(StringFog.decrypt("", ""));

        skipOnError = json.optBoolean(StringFog.decrypt("", ""));
        fallback = json.optBoolean(StringFog.decrypt("", ""));

        filterList = TextUtils.isEmpty(json.optString(StringFog.decrypt("", ""))) ?
                null :
                Arrays.asList(json.optString(StringFog.decrypt("", "")).split(StringFog.decrypt("", "")));

        cacheEnabled = json.optBoolean(StringFog.decrypt("", ""), true);
        debugMode = false;
        preload = json.optBoolean(StringFog.decrypt("", ""));
        retryOnFail = json.optBoolean(StringFog.decrypt("", ""));

        JSONArray array = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList list = null;

        if (array != null) {
            list = new ArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                Object o = array.opt(i);

                if (o != null) {
                    list.add(o);
                }
            }
        }

        if (list != null) {
            this.extras = list;
        }
    }
}
