package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestHandler extends ArgumentChecks implements CommandHandler {

    public static final String KEY_PREFIX = StringFog.decrypt("", "");

    public static final String KEY_SET_AD_UNIT_ID = StringFog.decrypt("", "");

    public static final String KEY_AD_UNIT_ID = StringFog.decrypt("", "");

    public static final String KEY_SET_MESSAGE = StringFog.decrypt("", "");

    public static final String KEY_MESSAGE = StringFog.decrypt("", "");

    public static final String KEY_SET_RATIO = StringFog.decrypt("", "");

    public static final String KEY_RATIO = StringFog.decrypt("", "");

    public static final String KEY_SET_FLAG_ENABLED = StringFog.decrypt("", "");

    public static final String KEY_FLAG_ENABLED = StringFog.decrypt("", "");

    public static final String KEY_SET_LABEL = StringFog.decrypt("", "");

    public static final String KEY_GET_LABEL = StringFog.decrypt("", "");

    public static final String KEY_SET_ACTIVE = StringFog.decrypt("", "");

    public static final String KEY_ACTIVE = StringFog.decrypt("", "");

    public static final String KEY_SET_EXTRAS = StringFog.decrypt("", "");

    public static final String KEY_GET_EXTRAS = StringFog.decrypt("", "");

    public static final String KEY_REQUEST_STRING = StringFog.decrypt("", "");

    public static final String KEY_BUILD_EXTRAS = StringFog.decrypt("", "");

    public String adUnitId;
    public boolean flagEnabled;
    public String message = "";
    public double ratio = -1.0;
    public String label;
    public boolean active = false;
    public JSONObject extras;

    @Override
    public Object invoke(
        AdConfig4 adConfig4, String command, ArrayList<Object> arguments, AdInvocationContext context, AdRequest2 adRequest) {
        try {
            switch (command.hashCode()) {
                case -2010356102:
                    if (command.equals(KEY_REQUEST_STRING)) {
                        return buildRequestString();
                    }
                    break;

                case -1879931215:
                    if (command.equals(KEY_GET_EXTRAS)) {
                        return extras;
                    }
                    break;

                case -1679773410:
                    if (command.equals(KEY_SET_LABEL)) {
                        label = castOrThrow(arguments, 0, String.class);
                        return null;
                    }
                    break;

                case -1457409854:
                    if (command.equals(KEY_AD_UNIT_ID)) {
                        return adUnitId;
                    }
                    break;

                case -1105800003:
                    if (command.equals(KEY_SET_EXTRAS)) {
                        extras = castOrThrow(arguments, 0, JSONObject.class);
                        return null;
                    }
                    break;

                case -1033133001:
                    if (command.equals(KEY_SET_RATIO)) {
                        ratio = castOrThrow(arguments, 0, Double.class);
                        return null;
                    }
                    break;

                case -869156349:
                    if (command.equals(KEY_BUILD_EXTRAS)) {
                        return buildExtras();
                    }
                    break;

                case -303276684:
                    if (command.equals(KEY_MESSAGE)) {
                        return message;
                    }
                    break;

                case 91962794:
                    if (command.equals(KEY_GET_LABEL)) {
                        return label;
                    }
                    break;

                case 701278346:
                    if (command.equals(KEY_SET_FLAG_ENABLED)) {
                        flagEnabled = castOrThrow(arguments, 0, Boolean.class);
                        return null;
                    }
                    break;

                case 1006114614:
                    if (command.equals(KEY_SET_AD_UNIT_ID)) {
                        adUnitId = castOrThrow(arguments, 0, String.class);
                        return null;
                    }
                    break;

                case 1009851624:
                    if (command.equals(KEY_SET_MESSAGE)) {
                        message = castOrThrow(arguments, 0, String.class);
                        return null;
                    }
                    break;

                case 1314266045:
                    if (command.equals(KEY_SET_ACTIVE)) {
                        active = castOrThrow(arguments, 0, Boolean.class);
                        return null;
                    }
                    break;

                case 1402845873:
                    if (command.equals(KEY_ACTIVE)) {
                        return active;
                    }
                    break;

                case 1641431166:
                    if (command.equals(KEY_FLAG_ENABLED)) {
                        return flagEnabled;
                    }
                    break;

                case 1712841667:
                    if (command.equals(KEY_RATIO)) {
                        return ratio;
                    }
                    break;

                default:
                    break;
            }
            new com.ironsource.adqualitysdk.sdk.i.c0_2(adConfig4, adRequest, KEY_PREFIX, command)
                .b(adConfig4.getSessionId());

        } catch (Exception e) {
            String sessionId = adConfig4.getSessionId();
            StringBuilder builder = new StringBuilder();
            StringConcat.append("", "", command, builder);
            ErrorLogger.logError(sessionId, StringConcat.build(builder, "", ""), e, null);
        }
        return null;
    }

    public JSONObject buildExtras() {
        JSONObject rawObj = new JSONObject();
        JSONObject p = new JSONObject();
        try {
            p.put(JsonKeys.AD_UNIT_ID, adUnitId);
            if (ratio > -1) {
                p.put(JsonKeys.RATIO, ratio);
            }

            p.put(JsonKeys.LABEL, label);
            if (extras != null) {
                p.put(JsonKeys.EXTRAS, extras);
            }

        } catch (JSONException ignore) {
        }

        try {
            if (p.length() > 0) {
                if (active) {
                    p.put(JsonKeys.ACTIVE, true);
                }

                rawObj.put(JsonKeys.PAYLOAD, p);
            }

        } catch (JSONException ignore) {
        }

        return rawObj;
    }

    public String buildRequestString() {
        return StringConcat.appendAndBuild("", "",
            flagEnabled ? StringFog.decrypt("", "") : StringFog.decrypt("", ""),
            new StringBuilder().append(StringFog.decrypt("", "")).append(message));
    }
}
