package app.ads;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u1449;

import app.ads.text.Strings;

public abstract class AdLog {

    static {
        StringFog.decrypt("", "");
    }

    public static void logErrorUnfiltered(String tag, String message) {
        logError(tag, tag, message, null, null, false);
    }

    public static void logDebugUnfiltered(String tag, String message) {
        logDebug(tag, tag, message, null, false);
    }

    public static void logErrorForced(String tag, String message) {
        logError(tag, tag, message, null, null, true);
    }

    public static void logVerbose(String tag, String filter, String message, boolean filtered) {
        if (isLoggingDisabled()) {
            String logTag = buildTag(tag);
            Log.v(logTag, message);
        } else if (filtered && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            String logTag = buildTag(filter);
            Log.v(logTag, message);
        }
    }

    public static boolean isLoggingDisabled() {
        AdTracker tracker = AdTracker.getInstance();

        synchronized (tracker) {
            boolean disabled = tracker.debugMode;
            return disabled;
        }
    }

    public static ISAdQualityLogLevel getLogLevel() {
        AdTracker tracker = AdTracker.getInstance();

        synchronized (tracker) {
            ISAdQualityLogLevel level = tracker.logLevel;
            return level;
        }
    }

    public static String buildTag(String suffix) {
        return Strings.withSuffix("", "", suffix);
    }

    public static void logDebugForced(String tag, String message) {
        logDebug(tag, tag, message, null, true);
    }

    public static void logDebug(String tag, String filter, String message, Object extra, boolean filtered) {
        if (extra != null) {
            message = dramerex.tq_2.p(message, "\n")
                    .append(extra.toString())
                    .toString();
        }
        if (isLoggingDisabled()) {
            String logTag = buildTag(tag);
            Log.d(logTag, message);
        } else if (filtered && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
            String logTag = buildTag(filter);
            Log.d(logTag, message);
        }
    }

    public static void logError(String tag, String filter, String message, Throwable throwable, u1449 extra, boolean filtered) {
        if (isLoggingDisabled()) {
            String logTag = buildTag(tag);
            if (extra != null) {
                message = message + "\n" + extra;
            }
            Log.e(logTag, message, throwable);
        } else if (filtered && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            String logTag = buildTag(filter);
            if (extra != null) {
                message = message + "\n" + extra;
            }
            Log.e(logTag, message, throwable);
        }
    }

    public static void logInfo(String tag, String filter, String message, boolean filtered) {
        if (isLoggingDisabled()) {
            String logTag = buildTag(tag);
            Log.i(logTag, message);
        } else if (filtered && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            String logTag = buildTag(filter);
            Log.i(logTag, message);
        }
    }

    public static void logErrorWithFlag(String tag, String message, boolean filtered) {
        logError(tag, tag, message, null, null, filtered);
    }
}
