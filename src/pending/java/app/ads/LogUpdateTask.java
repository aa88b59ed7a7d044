package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LogUpdateTask extends BaseTask
{
    public final AdStateManager owner;

    public final String key;
    public final AdSessionManager request;

    public final boolean manual;

    public LogUpdateTask(AdStateManager owner, String key, AdSessionManager request, boolean manual)
    {
        super();

        this.owner = owner;
        this.key   = key;

        this.request = request;

        this.manual = manual;
    }

    @Override
    public final void execute()
    {
        LogEntry entry = this.owner.getEntry(this.key);

        if (entry != null) {
            AdSessionManager request = this.request;
            AdConfig3 meta = this.request.config;

            entry.key = meta.tag;
            entry.label = meta.title;
            entry.campaign = meta.url;
            entry.format = request.deviceInfo.getFormat();

            // Two specific format values are replaced with the unknown value
            if (StringFog.decrypt("", "").equals(entry.format)
                    || StringFog.decrypt("", "").equals(entry.format)) {
                entry.format = LogEntry.UNKNOWN_VALUE;
            }

            entry.creativeId = meta.network;
            entry.adUnitId = meta.version;
            entry.requestId = request.resolveConfigValue();
            entry.manual = manual;
        }
    }
}
