package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.c0_2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSessionState extends ArgUtils implements Bridge {

    public static final String ERROR_TAG =
            StringFog.decrypt("", "");
    public static final String SET_ADUNITID =
            StringFog.decrypt("", "");
    public static final String GET_ADUNITID =
            StringFog.decrypt("", "");
    public static final String SET_PLACEMENT =
            StringFog.decrypt("", "");
    public static final String GET_PLACEMENT =
            StringFog.decrypt("", "");
    public static final String SET_REQUESTID =
            StringFog.decrypt("", "");
    public static final String GET_REQUESTID =
            StringFog.decrypt("", "");
    public static final String SET_CLICKURL =
            StringFog.decrypt("", "");
    public static final String GET_CLICKURL =
            StringFog.decrypt("", "");
    public static final String SET_CREATIVEID =
            StringFog.decrypt("", "");
    public static final String GET_CREATIVEID =
            StringFog.decrypt("", "");
    public static final String SET_CAMPAIGNID =
            StringFog.decrypt("", "");
    public static final String GET_CAMPAIGNID =
            StringFog.decrypt("", "");
    public static final String SET_BUNDLEID =
            StringFog.decrypt("", "");
    public static final String GET_BUNDLEID =
            StringFog.decrypt("", "");
    public static final String SET_COUNTRY =
            StringFog.decrypt("", "");
    public static final String GET_COUNTRY =
            StringFog.decrypt("", "");
    public static final String SET_TIMESTAMP =
            StringFog.decrypt("", "");
    public static final String GET_TIMESTAMP =
            StringFog.decrypt("", "");
    public static final String SET_SDKVERSION =
            StringFog.decrypt("", "");
    public static final String GET_SDKVERSION =
            StringFog.decrypt("", "");
    public static final String SET_APPVERSION =
            StringFog.decrypt("", "");
    public static final String GET_APPVERSION =
            StringFog.decrypt("", "");
    public static final String SET_PAYLOAD =
            StringFog.decrypt("", "");
    public static final String GET_PAYLOAD =
            StringFog.decrypt("", "");
    public static final String TO_JSON_KEY =
            StringFog.decrypt("", "");

    public String adUnitId;
    public String placement;
    public String requestId;
    public String clickUrl;
    public String creativeId;
    public String campaignId;
    public String bundleId;
    public String country;
    public String timestamp;
    public String sdkVersion;
    public String appVersion;
    public String payload;

    @Override
    public final Object invoke(Environment2 env, String methodName,
                         ArrayList<Object> args, Callback callback,
                         Scope scope) {
        try {
            if (methodName.equals(GET_ADUNITID)) {
                return adUnitId;
            } else if (methodName.equals(SET_ADUNITID)) {
                adUnitId = (String) ArgUtils.castOrThrow(
                        args, 0, String.class);
                return null;
            } else if (methodName.equals(GET_PLACEMENT)) {
                return placement;
            } else if (methodName.equals(SET_PLACEMENT)) {
                placement = (String) ArgUtils.castOrThrow(
                        args, 0, String.class);
                return null;
            } else if (methodName.equals(GET_REQUESTID)) {
                return requestId;
            } else if (methodName.equals(SET_REQUESTID)) {
                requestId = (String) ArgUtils.castOrThrow(
                        args, 0, String.class);
                return null;
            } else if (methodName.equals(GET_CLICKURL)) {
                return clickUrl;
            } else if (methodName.equals(SET_CLICKURL)) {
                clickUrl = (String) ArgUtils.castOrThrow(
                        args, 0, String.class);
                return null;
            } else if (methodName.equals(GET_CREATIVEID)) {
                return creativeId;
            } else if (methodName.equals(SET_CREATIVEID)) {
                creativeId = (String) ArgUtils.castOrThrow(
                        args, 0, String.class);
                return null;
            } else if (methodName.equals(GET_CAMPAIGNID)) {
                return campaignId;
            } else if (methodName.equals(SET_CAMPAIGNID)) {
                campaignId = (String) ArgUtils.castOrThrow(
                        args, 0, String.class);
                return null;
            } else if (methodName.equals(GET_BUNDLEID)) {
                return bundleId;
            } else if (methodName.equals(SET_BUNDLEID)) {
                bundleId = (String) ArgUtils.castOrThrow(
                        args, 0, String.class);
                return null;
            } else if (methodName.equals(GET_COUNTRY)) {
                return country;
            } else if (methodName.equals(SET_COUNTRY)) {
                country = (String) ArgUtils.castOrThrow(
                        args, 0, String.class);
                return null;
            } else if (methodName.equals(GET_TIMESTAMP)) {
                return timestamp;
            } else if (methodName.equals(SET_TIMESTAMP)) {
                timestamp = (String) ArgUtils.castOrThrow(
                        args, 0, String.class);
                return null;
            } else if (methodName.equals(GET_SDKVERSION)) {
                return sdkVersion;
            } else if (methodName.equals(SET_SDKVERSION)) {
                sdkVersion = (String) ArgUtils.castOrThrow(
                        args, 0, String.class);
                return null;
            } else if (methodName.equals(GET_APPVERSION)) {
                return appVersion;
            } else if (methodName.equals(SET_APPVERSION)) {
                appVersion = (String) ArgUtils.castOrThrow(
                        args, 0, String.class);
                return null;
            } else if (methodName.equals(GET_PAYLOAD)) {
                return payload;
            } else if (methodName.equals(SET_PAYLOAD)) {
                payload = (String) ArgUtils.castOrThrow(
                        args, 0, String.class);
                return null;
            } else if (methodName.equals(TO_JSON_KEY)) {
                return toJson();
            } else {
                new c0_2(env, scope, ERROR_TAG, methodName)
                        .b(env.getSessionId());
                return null;
            }
        } catch (Exception e) {
            final String sessionId = env.getSessionId();
            final StringBuilder builder = new StringBuilder();
            LogFormatter.append("", "", methodName, builder);
            ErrorLogger.logError(
                    sessionId,
                    LogFormatter.appendAndBuild(builder, "", ""),
                    e,
                    null);
            return null;
        }
    }

    public final JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            json.putOpt(JsonKeys.AD_UNIT_ID, adUnitId);
            json.putOpt(JsonKeys.PLACEMENT, placement);
            json.putOpt(JsonKeys.REQUEST_ID, requestId);
            json.putOpt(JsonKeys.CREATIVE_ID, creativeId);
            json.putOpt(JsonKeys.CAMPAIGN_ID, campaignId);
            json.putOpt(JsonKeys.BUNDLE_ID, bundleId);
            json.putOpt(JsonKeys.COUNTRY, country);
            json.putOpt(JsonKeys.TIMESTAMP, timestamp);
            json.putOpt(JsonKeys.SDK_VERSION, sdkVersion);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
