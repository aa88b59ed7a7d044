package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfig3 {
    public static final String sessionKey;
    public static final String networkKey;
    public static final String mapKey;
    public static final String unitsKey;
    public static final String resultKey;

    public String sessionId;
    public AdNetworkInfo info;
    public AdRequest2 resultCache;
    public LinkedHashMap units;
    public JSONObject json = new JSONObject();
    public AdRequest2 listener;
    public String tag;
    public String network;
    public String version;
    public String category;
    public String format;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        sessionKey = StringFog.decrypt("", "");
        networkKey = StringFog.decrypt("", "");
        mapKey = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        unitsKey = StringFog.decrypt("", "");
        resultKey = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public AdConfig3(String str, AdRequest2 adRequest2) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            this.json = jSONObject;
            this.listener = adRequest2;
            this.tag = jSONObject.optString(StringFog.decrypt("", ""));
            this.network = jSONObject.optString(StringFog.decrypt("", ""));
            this.version = jSONObject.optString(StringFog.decrypt("", ""));
            this.category = jSONObject.optString(StringFog.decrypt("", ""));
            this.format = jSONObject.optString(StringFog.decrypt("", ""));
            if (jSONObject.has(StringFog.decrypt("", ""))) {
                JSONObject optJSONObject = jSONObject.optJSONObject(StringFog.decrypt("", ""));
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    this.listener.setValue(optJSONObject.opt(next), next);
                }
            }
        } catch (Throwable th) {
            ErrorLogger.logError(this.tag, StringFog.decrypt("", ""), th, null);
        }
    }

    public final LinkedHashMap getUnits() {
        if (this.units == null) {
            JSONObject optJSONObject = this.json.optJSONObject(resultKey);
            LinkedHashMap linkedHashMap;
            if (optJSONObject != null) {
                linkedHashMap = new LinkedHashMap();
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    linkedHashMap.put(next, new ErrorDetails(this.tag, next, optJSONObject.optJSONObject(next)));
                }
            } else {
                linkedHashMap = null;
            }
            this.units = linkedHashMap;
        }
        return this.units;
    }

    public final AdRequest2 getSettings() {
        if (this.resultCache == null) {
            JSONObject optJSONObject = this.json.optJSONObject(mapKey);
            ConfigHolder3 configHolder3 = new ConfigHolder3(this);
            String str = JsonUtils.TAG;
            ArrayList<String> arrayList2 = null;
            LinkedHashMap linkedHashMap = null;
            if (optJSONObject != null) {
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    AdConfig3 holder = configHolder3.holder;
                    Object obj = holder;
                    try {
                        String optString = optJSONObject.optString(next);
                        if (optJSONObject.opt(next) instanceof String) {
                            optString = StringFog.decrypt("", "") + optString + StringFog.decrypt("", "");
                        }
                        ArrayList tokens = ExpressionTokenizer.tokenize(holder.tag, optString, optString);
                        obj = new ExpressionParser().parse(tokens);
                    } catch (Throwable th) {
                        StringBuilder builder = new StringBuilder();
                        LogFormatter.appendDecrypted("", "", next, builder);
                        ErrorLogger.logError(holder.tag, builder.append(StringFog.decrypt("", ""))
                                .append(optJSONObject.optString(next)).toString(), th, null);
                        obj = null;
                    }
                    linkedHashMap2.put(next, obj);
                }
                linkedHashMap = linkedHashMap2;
            }
            this.resultCache = new AdRequest2(linkedHashMap, this.listener, true);
            JSONArray optJSONArray = this.json.optJSONArray(unitsKey);
            if (optJSONArray != null) {
                arrayList2 = new ArrayList<>();
                for (int i = 0; i < optJSONArray.length(); i++) {
                    String normalized = ReaderAction.normalize(optJSONArray.optString(i));
                    if (normalized != null) {
                        arrayList2.add(normalized);
                    }
                }
            }
            if (arrayList2 != null) {
                for (String str2 : arrayList2) {
                    this.resultCache.values.put(str2, null);
                }
            }
        }
        return this.resultCache;
    }
}
