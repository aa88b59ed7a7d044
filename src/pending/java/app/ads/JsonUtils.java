package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
    public static final String TAG = StringFog.decrypt("", "");

    // Shortens strings longer than the limit; nested objects and arrays are truncated in place
    public static final String truncateValue(int i, Object obj) throws JSONException {
        int i2 = 0;
        if (obj instanceof JSONObject) {
            truncateFields((JSONObject) obj, i, null);
        } else {
            if (obj instanceof JSONArray) {
                JSONArray jSONArray = (JSONArray) obj;
                while (i2 < jSONArray.length()) {
                    String truncateValue = truncateValue(i, jSONArray.opt(i2));
                    if (truncateValue != null) {
                        jSONArray.put(i2, truncateValue);
                    }
                    i2++;
                }
            } else {
                if (obj instanceof String) {
                    String str = (String) obj;
                    if (str.length() > i) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(str.substring(0, i));
                        return LogFormatter.appendDecrypted(sb, "", "");
                    }
                    return str;
                }
            }
        }
        return null;
    }

    public static final ArrayList toList(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            Object opt = jSONArray.opt(i);
            if (opt != null) {
                arrayList.add(opt);
            }
        }
        return arrayList;
    }

    public static final JSONObject buildStats(int i, int i2, long j, long j2) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (j > -1) {
                jSONObject.put(StringFog.decrypt("", ""), i);
                jSONObject.put(StringFog.decrypt("", ""), i2);
                jSONObject.put(StringFog.decrypt("", ""), j);
                jSONObject.put(StringFog.decrypt("", ""), j2);
            } else {
                jSONObject.put(StringFog.decrypt("", ""), -1);
                jSONObject.put(StringFog.decrypt("", ""), -1);
                jSONObject.put(StringFog.decrypt("", ""), -1);
                jSONObject.put(StringFog.decrypt("", ""), -1);
            }
        } catch (JSONException e) {
            AdLogger.logError(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
        return jSONObject;
    }

    public static final JSONObject copyJson(JSONObject jSONObject, boolean z) {
        if (jSONObject != null) {
            try {
                JSONObject jSONObject2 = new JSONObject(jSONObject.toString());
                if (z) {
                    jSONObject2.remove(JsonKeys.STRIPPED_KEY);
                }
                return jSONObject2;
            } catch (JSONException unused) {
            }
        }
        return new JSONObject();
    }

    public static final void mergeJson(JSONObject jSONObject, JSONObject jSONObject2, boolean z) {
        if (jSONObject != null) {
            if (jSONObject2 != null) {
                Iterator<String> keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    try {
                        jSONObject.put(next, jSONObject2.opt(next));
                    } catch (JSONException unused) {
                    }
                }
                if (z) {
                    jSONObject.remove(JsonKeys.STRIPPED_KEY);
                }
            }
        }
    }

    // Per-key limits override the default one; values truncated to "" are removed
    public static final void truncateFields(JSONObject jSONObject, int i, HashMap<String, Integer> hashMap) {
        try {
            JSONArray names = jSONObject.names();
            if (names != null) {
                for (int i2 = 0; i2 < names.length(); i2++) {
                    String optString = names.optString(i2);
                    Integer num = null;
                    if (hashMap != null) {
                        num = hashMap.get(optString);
                    }
                    String truncateValue = truncateValue(num != null ? num.intValue() : i, jSONObject.opt(optString));
                    if (truncateValue != null) {
                        if (truncateValue.equals("")) {
                            truncateValue = null;
                        }
                        jSONObject.put(optString, truncateValue);
                    }
                }
            }
        } catch (JSONException e) {
            AdLogger.logError(TAG, TAG, StringFog.decrypt("", ""), e, null, false);
        }
    }
}
