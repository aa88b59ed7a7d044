package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfig2 {
    public String firstString;
    public String secondString;
    public String thirdString;
    public boolean firstFlag = false;
    public boolean secondFlag = false;
    public boolean thirdFlag = false;
    public boolean fourthFlag = false;
    public String fourthString;
    public ArrayList primaryList = new ArrayList();
    public ArrayList secondaryList = new ArrayList();
    public ArrayList tertiaryList = new ArrayList();
    public ArrayList extraList = new ArrayList();
    public boolean fifthFlag;
    public boolean sixthFlag = false;
    public boolean seventhFlag;

    public AdConfig2(JSONObject json) {
        this.firstString = json.optString(StringFog.decrypt("", ""));
        this.secondString = json.optString(StringFog.decrypt("", ""));
        this.thirdString = json.optString(StringFog.decrypt("", ""));
        this.firstFlag = json.optBoolean(StringFog.decrypt("", ""));
        json.optBoolean(StringFog.decrypt("", ""));
        this.fourthString = json.optString(StringFog.decrypt("", ""));
        this.secondFlag = json.optBoolean(StringFog.decrypt("", ""));
        this.thirdFlag = json.optBoolean(StringFog.decrypt("", ""));
        this.fourthFlag = json.optBoolean(StringFog.decrypt("", ""));
        this.fifthFlag = json.optBoolean(StringFog.decrypt("", ""), true);
        this.sixthFlag = json.optBoolean(StringFog.decrypt("", ""));
        this.seventhFlag = json.optBoolean(StringFog.decrypt("", ""), true);
        JSONArray primaryArray = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList parsedPrimary = null;
        if (primaryArray != null) {
            ArrayList items = new ArrayList();
            for (int i = 0; i < primaryArray.length(); i++) {
                Object item = primaryArray.opt(i);
                if (item != null) {
                    items.add(item);
                }
            }
            parsedPrimary = items;
        }
        if (parsedPrimary != null) {
            this.primaryList = parsedPrimary;
        }
        JSONArray secondaryArray = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList parsedSecondary = null;
        if (secondaryArray != null) {
            ArrayList items = new ArrayList();
            for (int i = 0; i < secondaryArray.length(); i++) {
                Object item = secondaryArray.opt(i);
                if (item != null) {
                    items.add(item);
                }
            }
            parsedSecondary = items;
        }
        if (parsedSecondary != null) {
            this.secondaryList = parsedSecondary;
        }
        JSONArray tertiaryArray = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList parsedTertiary = null;
        if (tertiaryArray != null) {
            ArrayList items = new ArrayList();
            for (int i = 0; i < tertiaryArray.length(); i++) {
                Object item = tertiaryArray.opt(i);
                if (item != null) {
                    items.add(item);
                }
            }
            parsedTertiary = items;
        }
        if (parsedTertiary != null) {
            this.tertiaryList = parsedTertiary;
        }
        JSONArray extraArray = json.optJSONArray(StringFog.decrypt("", ""));
        ArrayList parsedExtra = null;
        if (extraArray != null) {
            ArrayList items = new ArrayList();
            for (int i = 0; i < extraArray.length(); i++) {
                Object item = extraArray.opt(i);
                if (item != null) {
                    items.add(item);
                }
            }
            parsedExtra = items;
        }
        if (parsedExtra != null) {
            this.extraList = parsedExtra;
        }
    }

    public AdConfig2() {
    }
}
