package app.ads;

import codec.EncodedStrings;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.i.u1449;

public abstract class ErrorLogger {

    public static final int defaultFlag = 0;

    static {
        StringFog.decrypt("", "");
    }

    public static void logError(String str, String str2, Throwable th, u1449 reporter) {
        String prefixed = EncodedStrings.concat("", "", str);
        String hexString = Integer.toHexString(str2.hashCode());
        try {
            LogFormatter.report(prefixed, str2, hexString, th, reporter, null, true, false, false);
        } catch (Throwable unused) {
        }
    }
}
