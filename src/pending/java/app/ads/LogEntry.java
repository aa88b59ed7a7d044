package app.ads;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import concatutil.Concatenation;
import textutil.BuilderFactory;

public final class LogEntry {

    public static final String UNKNOWN_VALUE = StringFog.decrypt("", "");

    public String key;

    public String label;

    public String format;
    public String campaign;
    public String creativeId;
    public String adUnitId;
    public String requestId;
    public boolean manual;

    public State state = State.NONE;
    public ErrorCode errorCode = ErrorCode.NONE;

    public long readyAt = 0L;
    public long loadingAt = 0L;
    public long failedAt = 0L;

    public long latencyMs = -1L;

    public LogEntry(String key) {
        this.key = key;
        this.label = key;
    }

    public final String errorMessage(ErrorCode errorCode) {
        if (errorCode == null) return null;
        switch (errorCode.ordinal()) {
            case 1:
                return String.format(
                        StringFog.decrypt("", ""),
                        label, format, requestId
                );
            case 2:
                return String.format(
                        StringFog.decrypt("", ""),
                        label, format
                );
            case 3: return StringFog.decrypt("", "");
            case 4: return StringFog.decrypt("", "");
            case 5: return StringFog.decrypt("", "");
            case 6: return StringFog.decrypt("", "");
            case 7: return StringFog.decrypt("", "");
            default: return null;
        }
    }

    public final void setState(State newState) {
        state = newState;

        if (newState != State.ERROR)
            errorCode = ErrorCode.NONE;

        switch (newState.ordinal()) {
            case 1:
                readyAt = System.currentTimeMillis();
                break;
            case 2:
                loadingAt = System.currentTimeMillis();
                break;

            case 3:
                failedAt = System.currentTimeMillis();
                // falls through to logging
            case 4:
            case 5:
                if (!label.equals(StringFog.decrypt("", "")))
                {
                    StringBuilder logEntry = new StringBuilder();

                    String format = LogFormatter.appendEncoded(new StringBuilder().append(StringFog.decrypt("", "")).append(label),
                            "",
                            ""
                    );

                    if (campaign != null) {
                        format = Concatenation.join(BuilderFactory.create(format), campaign, " ");
                    }
                    format = BuilderFactory.create(format).append(StringFog.decrypt("", "")).toString();
                    logEntry.append(format + "\n");

                    if (label != null && this.format != null) {

                        String fmt;

                        if (this.format.equals(UNKNOWN_VALUE)) {
                            fmt = this.state != State.CLOSED ? StringFog.decrypt("", "") : this.format;
                        } else {
                            fmt = this.format;
                        }

                        String src = LogFormatter.appendEncodedValue("",
                                "",
                                fmt,
                                new StringBuilder().append(label)
                        );
                        logEntry.append(src + "\n");
                    }
                    if (creativeId != null && adUnitId != null)
                        logEntry.append(StringFog.decrypt("", "")
                                + creativeId + StringFog.decrypt("", "") + adUnitId + "\n");
                    logEntry.append(StringFog.decrypt("", "") + (state == State.ERROR
                            ? StringFog.decrypt("", "")
                            : state.name()) + "\n");
                    if (state != State.DONE && state != State.CLOSED) {
                        String error = errorMessage(errorCode);
                        if (error != null) {
                            logEntry.append(StringFog.decrypt("", "") + error);
                        }
                        final String TAG = StringFog.decrypt("", "");
                        if (AdLog.isDebugMode()) {
                            Log.w(AdLog.formatTag(TAG), logEntry.toString());
                        } else if (AdLog.getLogLevel().shouldPrintLog(ISAdQualityLogLevel.WARNING)) {
                            Log.w(AdLog.formatTag(TAG), logEntry.toString());
                        }
                    } else {
                        final String TAG = StringFog.decrypt("", "");
                        AdLog.log(TAG, TAG, logEntry.toString(), true);
                    }
                }
                break;
            default:
                break;
        }
    }
}
