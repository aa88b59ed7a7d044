package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SystemHelper extends ArgumentChecks {

    static {
        StringFog.decrypt( "", "");
        StringFog.decrypt( "", "");
        StringFog.decrypt( "", "");
        StringFog.decrypt( "", "");
    }

    public static JSONObject getJsonArg(ArrayList args) {
        return JsonUtils.copyJson((JSONObject)castOrThrow(args, 0, JSONObject.class),
                args.size() > 1 ? ((Boolean)castOrThrow(args, 1, Boolean.class)).booleanValue() : true);
    }

    public static JSONObject getJsonField(AdConfig4 adConfig) {
        return adConfig.params;
    }

    public static void mergeJson(ArrayList args) {
        JsonUtils.mergeJson((JSONObject)castOrThrow(args, 0, JSONObject.class), (JSONObject)castOrThrow(args, 1, JSONObject.class),
                args.size() > 2 ? ((Boolean)castOrThrow(args, 2, Boolean.class)).booleanValue() : true);
    }

    public static void setJsonField(AdConfig4 adConfig, ArrayList args) {
        JSONObject json = (JSONObject)castOrThrow(args, 0, JSONObject.class);
        adConfig.getClass();
        adConfig.params = JsonUtils.copyJson(json, true);
    }
}
