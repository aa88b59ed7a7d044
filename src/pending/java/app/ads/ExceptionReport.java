package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ExceptionReport extends BaseErrorReport {

    public ExceptionReport(String bundlePath, String adapterEntryName, String excStr, int which) {
        super(bundlePath, adapterEntryName);
        String name = LogFormatter.joinDecrypted("WA==\n", "dkkkmwLgzrQ=\n",
                adapterEntryName, new StringBuilder().append(bundlePath));
        String msg = LogFormatter.finishDecrypted(new StringBuilder().append(StringFog.decrypt("", ""))
                        .append(this.bundlePath).append(StringFog.decrypt("", "")).append(this.adapterEntryName),
                "", "");
        AdRequestInfo entry = new AdRequestInfo(name, excStr, msg, which, null);
        entries.add(entry);
    }
}
