package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkSettingsBridge extends ArgumentChecks implements CommandHandler
{
    public static final String bridgeTag = StringFog.decrypt("", "");
    public static final String keyForKeywords = StringFog.decrypt("", "");
    public static final String keyForHosts = StringFog.decrypt("", "");
    public static final String keyForIgnores = StringFog.decrypt("", "");
    public static final String keyForTags = StringFog.decrypt("", "");
    public static final String keyForDomains = StringFog.decrypt("", "");
    public static final String keyForPrimaryState = StringFog.decrypt("", "");
    public static final String keyForSecondaryState = StringFog.decrypt("", "");
    public static final String keyAddKeyword = StringFog.decrypt("", "");
    public static final String keyAddKeywords = StringFog.decrypt("", "");
    public static final String keyAddHost = StringFog.decrypt("", "");
    public static final String keyAddHosts = StringFog.decrypt("", "");
    public static final String keyAddDomain = StringFog.decrypt("", "");
    public static final String keyAddDomains = StringFog.decrypt("", "");
    public static final String keyAddTag = StringFog.decrypt("", "");
    public static final String keyAddTags = StringFog.decrypt("", "");
    public static final String keyAddIgnore = StringFog.decrypt("", "");
    public static final String keyAddIgnores = StringFog.decrypt("", "");
    public static final String keySetPrimaryState = StringFog.decrypt("", "");
    public static final String keySetSecondaryState = StringFog.decrypt("", "");
    public static final String keySetExtraDomain = StringFog.decrypt("", "");
    public static final String keyGetExtraDomain = StringFog.decrypt("", "");
    public static final String keySetExtraTag = StringFog.decrypt("", "");
    public static final String keyGetExtraTag = StringFog.decrypt("", "");
    public static final String keySetExtraKeyword = StringFog.decrypt("", "");
    public static final String keyGetExtraKeyword = StringFog.decrypt("", "");
    public static final String keySetExtraHost = StringFog.decrypt("", "");
    public static final String keyGetExtraHost = StringFog.decrypt("", "");
    public static final String keySetExtraIgnore = StringFog.decrypt("", "");
    public static final String keyGetExtraIgnore = StringFog.decrypt("", "");
    public static final String keyForExtras = StringFog.decrypt("", "");
    public static final String keySetExtras = StringFog.decrypt("", "");
    public static final String keySetExtraState = StringFog.decrypt("", "");
    public static final String keyGetExtraState = StringFog.decrypt("", "");
    public static final String keyHasData = StringFog.decrypt("", "");
    public static final String keyToJson = StringFog.decrypt("", "");
    public final ArrayList keywordList = new ArrayList();
    public final ArrayList hostList = new ArrayList();
    public final ArrayList domainList = new ArrayList();
    public final ArrayList tagList = new ArrayList();
    public final ArrayList ignoreList = new ArrayList();
    public ConsentState primaryState;
    public ConsentState secondaryState;
    public JSONObject extras;
    
    public SdkSettingsBridge()
    {
        super();
        this.extras = new JSONObject();
    }
    
    public static void addAllUnique(final List list, final ArrayList list2) {
        if (list != null) {
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                addUnique((String)iterator.next(), list2);
            }
        }
    }
    
    public static void addUnique(final String s, final ArrayList list) {
        if (list != null && !TextUtils.isEmpty(s) && !list.contains(s)) {
            list.add(s);
        }
    }
    
    public final JSONObject toJsonObject() {
        final ArrayList ignores = this.ignoreList;
        final ArrayList tags = this.tagList;
        final ArrayList domains = this.domainList;
        final ArrayList hosts = this.hostList;
        final ArrayList keywords = this.keywordList;
        final JSONObject jsonObject = new JSONObject();
        try {
            if (this.primaryState != null) {
                jsonObject.put(JsonKeys.primaryStateKey, this.primaryState.value);
            }
            if (this.secondaryState != null) {
                jsonObject.put(JsonKeys.secondaryStateKey, this.secondaryState.value);
            }
            if (keywords.size() > 0) {
                jsonObject.put(JsonKeys.keywordsKey, new JSONArray(keywords));
            }
            if (hosts.size() > 0) {
                jsonObject.put(JsonKeys.hostsKey, new JSONArray(hosts));
            }
            if (domains.size() > 0) {
                jsonObject.put(JsonKeys.domainsKey, new JSONArray(domains));
            }
            if (tags.size() > 0) {
                jsonObject.put(JsonKeys.tagsKey, new JSONArray(tags));
            }
            if (ignores.size() > 0) {
                jsonObject.put(JsonKeys.ignoresKey, new JSONArray(ignores));
            }
            if (this.extras.length() > 0) {
                jsonObject.putOpt(JsonKeys.extrasKey, this.extras.toString());
            }
            return jsonObject;
        }
        catch (JSONException ex) {
            return jsonObject;
        }
    }
    
    @Override
    public final Object handleCommand(final AdConfig4 adConfig4, String s, final ArrayList list, final AdInvocationContext adInvocationContext, final AdRequest2 adRequest2) {
        try {
            final ArrayList keywordList = this.keywordList;
            final ArrayList hostList = this.hostList;
            final ArrayList ignoreList = this.ignoreList;
            final ArrayList tagList = this.tagList;
            final ArrayList domainList = this.domainList;
            if (s.equals(keyForKeywords)) {
                return keywordList;
            }
            else if (s.equals(keyForHosts)) {
                return hostList;
            }
            else if (s.equals(keyForIgnores)) {
                return ignoreList;
            }
            else if (s.equals(keyForTags)) {
                return tagList;
            }
            else if (s.equals(keyForDomains)) {
                return domainList;
            }
            else if (s.equals(keyAddKeyword)) {
                addUnique((String)castOrThrow(list, 0, String.class), keywordList);
                return null;
            }
            else if (s.equals(keyAddKeywords)) {
                addAllUnique((List<String>)castOrThrow(list, 0, List.class), keywordList);
                return null;
            }
            else if (s.equals(keyAddHost)) {
                addUnique((String)castOrThrow(list, 0, String.class), hostList);
                return null;
            }
            else if (s.equals(keyAddHosts)) {
                addAllUnique((List<String>)castOrThrow(list, 0, List.class), hostList);
                return null;
            }
            else if (s.equals(keyAddDomain)) {
                addUnique((String)castOrThrow(list, 0, String.class), domainList);
                return null;
            }
            else if (s.equals(keyAddDomains)) {
                addAllUnique((List<String>)castOrThrow(list, 0, List.class), domainList);
                return null;
            }
            else if (s.equals(keyAddTag)) {
                addUnique((String)castOrThrow(list, 0, String.class), tagList);
                return null;
            }
            else if (s.equals(keyAddTags)) {
                addAllUnique((List<String>)castOrThrow(list, 0, List.class), tagList);
                return null;
            }
            else if (s.equals(keyAddIgnore)) {
                addUnique((String)castOrThrow(list, 0, String.class), ignoreList);
                return null;
            }
            else if (s.equals(keyAddIgnores)) {
                addAllUnique((List<String>)castOrThrow(list, 0, List.class), ignoreList);
                return null;
            }
            else if (s.equals(keySetPrimaryState)) {
                final ConsentState fromValue;
                switch ((Integer)castOrThrow(list, 0, Integer.class)) {
                    case -1:
                        fromValue = ConsentState.STATE_MINUS_1;
                        break;
                    case 0:
                        fromValue = ConsentState.STATE_0;
                        break;
                    case 1:
                        fromValue = ConsentState.STATE_1;
                        break;
                    case 2:
                        fromValue = ConsentState.STATE_2;
                        break;
                    case 3:
                        fromValue = ConsentState.STATE_3;
                        break;
                    case 4:
                        fromValue = ConsentState.STATE_4;
                        break;
                    case 5:
                        fromValue = ConsentState.STATE_5;
                        break;
                    case 6:
                        fromValue = ConsentState.STATE_6;
                        break;
                    default:
                        fromValue = null;
                        break;
                }
                if (fromValue != null) {
                    this.primaryState = fromValue;
                    return null;
                }
                return null;
            }
            else if (s.equals(keySetSecondaryState)) {
                final ConsentState fromValue2;
                switch ((Integer)castOrThrow(list, 0, Integer.class)) {
                    case -1:
                        fromValue2 = ConsentState.STATE_MINUS_1;
                        break;
                    case 0:
                        fromValue2 = ConsentState.STATE_0;
                        break;
                    case 1:
                        fromValue2 = ConsentState.STATE_1;
                        break;
                    case 2:
                        fromValue2 = ConsentState.STATE_2;
                        break;
                    case 3:
                        fromValue2 = ConsentState.STATE_3;
                        break;
                    case 4:
                        fromValue2 = ConsentState.STATE_4;
                        break;
                    case 5:
                        fromValue2 = ConsentState.STATE_5;
                        break;
                    case 6:
                        fromValue2 = ConsentState.STATE_6;
                        break;
                    default:
                        fromValue2 = null;
                        break;
                }
                if (fromValue2 != null) {
                    this.secondaryState = fromValue2;
                    return null;
                }
                return null;
            }
            else if (s.equals(keyForPrimaryState)) {
                return this.primaryState.value;
            }
            else if (s.equals(keyForSecondaryState)) {
                return this.secondaryState.value;
            }
            else if (s.equals(keySetExtraDomain)) {
                final String s2 = (String)castOrThrow(list, 0, String.class);
                try {
                    this.extras.put(JsonKeys.keywordsKey, s2);
                    return null;
                }
                catch (JSONException ex2) {
                    return null;
                }
            }
            else if (s.equals(keyGetExtraDomain)) {
                return this.extras.optString(JsonKeys.keywordsKey);
            }
            else if (s.equals(keySetExtraTag)) {
                final String s3 = (String)castOrThrow(list, 0, String.class);
                try {
                    this.extras.put(JsonKeys.hostsKey, s3);
                    return null;
                }
                catch (JSONException ex3) {
                    return null;
                }
            }
            else if (s.equals(keyGetExtraTag)) {
                return this.extras.optString(JsonKeys.hostsKey);
            }
            else if (s.equals(keySetExtraKeyword)) {
                final String s4 = (String)castOrThrow(list, 0, String.class);
                try {
                    this.extras.put(JsonKeys.ignoresKey, s4);
                    return null;
                }
                catch (JSONException ex4) {
                    return null;
                }
            }
            else if (s.equals(keyGetExtraKeyword)) {
                return this.extras.optString(JsonKeys.ignoresKey);
            }
            else if (s.equals(keySetExtraHost)) {
                final String s5 = (String)castOrThrow(list, 0, String.class);
                try {
                    this.extras.put(JsonKeys.tagsKey, s5);
                    return null;
                }
                catch (JSONException ex5) {
                    return null;
                }
            }
            else if (s.equals(keyGetExtraHost)) {
                return this.extras.optString(JsonKeys.tagsKey);
            }
            else if (s.equals(keySetExtraIgnore)) {
                final String s6 = (String)castOrThrow(list, 0, String.class);
                try {
                    this.extras.put(JsonKeys.domainsKey, s6);
                    return null;
                }
                catch (JSONException ex6) {
                    return null;
                }
            }
            else if (s.equals(keyGetExtraIgnore)) {
                return this.extras.optString(JsonKeys.domainsKey);
            }
            else if (s.equals(keyForExtras)) {
                return this.extras;
            }
            else if (s.equals(keySetExtras)) {
                this.extras = JsonUtils.copyJson((JSONObject)castOrThrow(list, 0, JSONObject.class), false);
                return null;
            }
            else if (s.equals(keyGetExtraState)) {
                return this.extras.optString(JsonKeys.extraStateKey);
            }
            else if (s.equals(keySetExtraState)) {
                final String s7 = (String)castOrThrow(list, 0, String.class);
                try {
                    this.extras.put(JsonKeys.extraStateKey, s7);
                    return null;
                }
                catch (JSONException ex7) {
                    return null;
                }
            }
            else if (s.equals(keyHasData)) {
                return keywordList.size() > 0 || hostList.size() > 0 || ignoreList.size() > 0;
            }
            else if (s.equals(keyToJson)) {
                return this.toJsonObject();
            }
            else {
                new com.ironsource.adqualitysdk.sdk.i.c0_2(adConfig4, adRequest2, SdkSettingsBridge.bridgeTag, s).b(adConfig4.getName());
                return null;
            }
        }
        catch (Exception e) {
            final String name = adConfig4.getName();
            final StringBuilder builder = new StringBuilder();
            LogFormatter.appendDecoded("", "", s, builder);
            ErrorLogger.logError(name, LogFormatter.finishDecoded(builder, "", ""), e, null);
            return null;
        }
    }
}
