package app.ads;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CommandHandler — dispatches named commands that read and update the session id,
 * ad format, bundle id, placement id, tags and extras, and builds a JSON payload from them.
 */
public final class AdQualityRequestHandler extends ArgUtils implements CommandHandler {

    public static final String logTag = StringFog.decrypt("", "");

    public static final String GET_SESSION_ID = StringFog.decrypt("", "");
    public static final String SET_SESSION_ID = StringFog.decrypt("", "");
    public static final String GET_AD_FORMAT = StringFog.decrypt("", "");
    public static final String SET_AD_FORMAT = StringFog.decrypt("", "");
    public static final String GET_BUNDLE_ID = StringFog.decrypt("", "");
    public static final String SET_BUNDLE_ID = StringFog.decrypt("", "");
    public static final String GET_PLACEMENT_ID = StringFog.decrypt("", "");
    public static final String SET_PLACEMENT_ID = StringFog.decrypt("", "");
    public static final String GET_TAGS = StringFog.decrypt("", "");
    public static final String ADD_TAG = StringFog.decrypt("", "");
    public static final String ADD_TAGS = StringFog.decrypt("", "");
    public static final String GET_EXTRA_SESSION_ID = StringFog.decrypt("", "");
    public static final String SET_EXTRA_SESSION_ID = StringFog.decrypt("", "");
    public static final String GET_EXTRA_BUNDLE_ID = StringFog.decrypt("", "");
    public static final String SET_EXTRA_BUNDLE_ID = StringFog.decrypt("", "");
    public static final String GET_EXTRA_PLACEMENT_ID = StringFog.decrypt("", "");
    public static final String SET_EXTRA_PLACEMENT_ID = StringFog.decrypt("", "");
    public static final String GET_EXTRA_TAGS = StringFog.decrypt("", "");
    public static final String SET_EXTRA_TAGS = StringFog.decrypt("", "");
    public static final String GET_EXTRAS = StringFog.decrypt("", "");
    public static final String HAS_DATA = StringFog.decrypt("", "");
    public static final String TO_JSON = StringFog.decrypt("", "");


    public final JSONObject extras = new JSONObject();
    public final ArrayList tags = new ArrayList();

    public String sessionId;
    public AdFormat adFormat;
    public String bundleId;
    public String placementId;


    public final JSONObject buildPayload() {
        final JSONObject extras = this.extras;
        final ArrayList tags = this.tags;
        final JSONObject payload = new JSONObject();

        try {
            if (sessionId != null && adFormat != null) {
                payload.putOpt(JsonKeys.SESSION_ID, sessionId);
                payload.putOpt(JsonKeys.AD_FORMAT, adFormat.value);
            }

            payload.putOpt(JsonKeys.BUNDLE_ID, bundleId);
            payload.putOpt(JsonKeys.PLACEMENT_ID, placementId);

            if (tags.size() > 0) {
                payload.putOpt(JsonKeys.TAGS, new JSONArray(tags));
            }

            if (extras.length() > 0) {
                payload.putOpt(JsonKeys.EXTRAS, extras.toString());
            }
        } catch (final JSONException ignored) {
        }

        return payload;
    }


    @Override
    public final Object dispatch(final AdConfig4 environment, final String method, final ArrayList adChain, final AdInvocationContext entry, final AdRequest2 sink) {
        try {
            final ArrayList tags = this.tags;
            final JSONObject extras = this.extras;
            if (method.equals(GET_SESSION_ID)) {
                return sessionId;
            } else if (method.equals(SET_SESSION_ID)) {
                sessionId = (String) ArgUtils.castOrThrow(adChain, 0, String.class);
            } else if (method.equals(GET_AD_FORMAT)) {
                final AdFormat adFormat = this.adFormat;
                if (adFormat != null) {
                    return adFormat.value;
                }
            } else if (method.equals(SET_AD_FORMAT)) {
                switch ((Integer) castOrThrow(adChain, 0, Integer.class)) {
                    case -1: {
                        adFormat = AdFormat.UNSPECIFIED;
                        break;
                    }
                    case 0: {
                        adFormat = AdFormat.TYPE_0;
                        break;
                    }
                    case 1: {
                        adFormat = AdFormat.TYPE_1;
                        break;
                    }
                    case 2: {
                        adFormat = AdFormat.TYPE_2;
                        break;
                    }
                    case 3: {
                        adFormat = AdFormat.TYPE_3;
                        break;
                    }
                    case 4: {
                        adFormat = AdFormat.TYPE_4;
                        break;
                    }
                    case 5: {
                        adFormat = AdFormat.TYPE_5;
                        break;
                    }
                    case 6: {
                        adFormat = AdFormat.TYPE_6;
                        break;
                    }
                    case 7: {
                        adFormat = AdFormat.TYPE_7;
                        break;
                    }
                    case 8: {
                        adFormat = AdFormat.TYPE_8;
                        break;
                    }
                    default: {
                        adFormat = AdFormat.UNSPECIFIED;
                        adFormat = null;
                        break;
                    }
                }
            } else if (method.equals(GET_BUNDLE_ID)) {
                return bundleId;
            } else if (method.equals(SET_BUNDLE_ID)) {
                bundleId = (String) ArgUtils.castOrThrow(adChain, 0, String.class);
            } else if (method.equals(GET_PLACEMENT_ID)) {
                return placementId;
            } else if (method.equals(SET_PLACEMENT_ID)) {
                placementId = (String) ArgUtils.castOrThrow(adChain, 0, String.class);
            } else if (method.equals(GET_TAGS)) {
                return tags;
            } else if (method.equals(ADD_TAG)) {
                final String tag = (String) castOrThrow(adChain, 0, String.class);
                if (!TextUtils.isEmpty(tag) && !tags.contains(tag)) {
                    tags.add(tag);
                }
            } else if (method.equals(ADD_TAGS)) {
                final List<String> tagList = (List<String>) ArgUtils.castOrThrow(adChain, 0, List.class);
                for (final String tag : tagList) {
                    if (!TextUtils.isEmpty(tag) && !tags.contains(tag)) {
                        tags.add(tag);
                    }
                }
            } else if (method.equals(GET_EXTRA_SESSION_ID)) {
                return extras.optString(JsonKeys.SESSION_ID);
            } else if (method.equals(SET_EXTRA_SESSION_ID)) {
                final String value = (String) ArgUtils.castOrThrow(adChain, 0, String.class);
                try {
                    extras.put(JsonKeys.SESSION_ID, value);
                } catch (final JSONException ignored) {
                }
            } else if (method.equals(GET_EXTRA_BUNDLE_ID)) {
                return extras.optString(JsonKeys.BUNDLE_ID);
            } else if (method.equals(SET_EXTRA_BUNDLE_ID)) {
                final String value = (String) ArgUtils.castOrThrow(adChain, 0, String.class);
                try {
                    extras.put(JsonKeys.BUNDLE_ID, value);
                } catch (final JSONException ignored) {
                }
            } else if (method.equals(GET_EXTRA_PLACEMENT_ID)) {
                return extras.optString(JsonKeys.PLACEMENT_ID);
            } else if (method.equals(SET_EXTRA_PLACEMENT_ID)) {
                final String value = (String) ArgUtils.castOrThrow(adChain, 0, String.class);
                try {
                    extras.put(JsonKeys.PLACEMENT_ID, value);
                } catch (final JSONException ignored) {
                }
            } else if (method.equals(GET_EXTRA_TAGS)) {
                return extras.optString(JsonKeys.TAGS);
            } else if (method.equals(SET_EXTRA_TAGS)) {
                final String value = (String) ArgUtils.castOrThrow(adChain, 0, String.class);
                try {
                    extras.put(JsonKeys.TAGS, value);
                } catch (final JSONException ignored) {
                }
            } else if (method.equals(GET_EXTRAS)) {
                return extras;
            } else if (method.equals(HAS_DATA)) {
                return !TextUtils.isEmpty(sessionId) || !TextUtils.isEmpty(bundleId) || !TextUtils.isEmpty(placementId) || tags.size() > 0;
            } else if (method.equals(TO_JSON)) {
                return buildPayload();
            } else {
                new com.ironsource.adqualitysdk.sdk.i.c0_2(environment, sink, logTag, method).b(environment.getId());
            }
        } catch (final Exception e) {
            final String id = environment.getId();
            final StringBuilder sb = new StringBuilder();
            LogFormatter.append("Uc5yPC5kSmBx33UnNSpIOFXYdjYuMEZrcc5JPTorD3Z1yGklOWRCfWDUbzd8Yw==\n", "FLwAU1xELxg=\n", method, sb);
            ErrorLogger.logError(id, LogFormatter.build(sb, "", ""), e, null);
        }
        return null;
    }
}
