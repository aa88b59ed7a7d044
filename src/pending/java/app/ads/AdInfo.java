package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfo {
    public final String title;

    public ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;

    public final JSONObject extras;

    public final ArrayList items;

    public final String url;

    public final String token;

    // Strings decoded at class load; results are not kept.
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public AdInfo(JSONObject descriptionJson) {
        title = KeyUtils.normalize(descriptionJson.optString(StringFog.decrypt("", "")));
        String adTypeStr = KeyUtils.normalize(descriptionJson.optString(StringFog.decrypt("", "")));

        if (!TextUtils.isEmpty(adTypeStr)) {
            adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeStr));
        }

        extras = descriptionJson.optJSONObject(StringFog.decrypt("", ""));

        String jsonTag = JsonUtils.TAG;
        JSONArray extrasArr = descriptionJson.optJSONArray(StringFog.decrypt("", ""));
        ArrayList extrasAdList = new ArrayList<AdResult>();
        items = extrasArr != null ? JsonUtils.toList(extrasArr) : extrasAdList;
        url = KeyUtils.normalize(descriptionJson.optString(StringFog.decrypt("", "")));
        token = KeyUtils.normalize(descriptionJson.optString(StringFog.decrypt("", "")));
    }

}
