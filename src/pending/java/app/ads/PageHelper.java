package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PageHelper extends ArgumentChecks {

    static {
        StringFog.decrypt("", "");
    }

    public static void logError(AdConfig4 targetFn, ArrayList params) {
        String exceptionMag = (String) castOrThrow(params, 0, String.class);
        String logTag = targetFn.getSessionId() + StringFog.decrypt("", "") + Integer.toHexString(exceptionMag.hashCode());
        Throwable throwable = (Throwable) castOrThrow(params, 1, Throwable.class);
        if (params.size() > 2) {
            JSONObject jsonObject = null;
            boolean isUserLog;
            if (isInstanceOrNull(params, 2, JSONObject.class)) {
                jsonObject = (JSONObject) castOrThrow(params, 2, JSONObject.class);
                isUserLog = params.size() > 3 && isInstanceOrNull(params, 3, Boolean.class) && (Boolean) castOrThrow(params, 3, Boolean.class);
            } else {
                isUserLog = isInstanceOrNull(params, 2, Boolean.class) && (Boolean) castOrThrow(params, 2, Boolean.class);
            }
            String sessionId = targetFn.getSessionId();
            try {
                LogFormatter.log(sessionId, exceptionMag, logTag, throwable, null, jsonObject, true, false, isUserLog);
            } catch (Throwable ignored) {
                // failures while logging are ignored
            }
        } else {
            String sessionId = targetFn.getSessionId();
            try {
                LogFormatter.log(sessionId, exceptionMag, logTag, throwable, null, null, true, false, false);
            } catch (Throwable ignored) {
                // failures while logging are ignored
            }
        }
    }
}
