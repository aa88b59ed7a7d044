package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class EventReporter2 {
    static {
        StringFog.decrypt("", "");
    }

    public final String name;
    public final String value;
    public final CacheStore source;

    public EventReporter2(CacheStore ironSourceTPNSegment, String segmentName, String segmentValue) {
        this.name = segmentName;
        this.value = segmentValue;
        this.source = ironSourceTPNSegment;
    }

    public static String buildKey(EventReporter2 obj) {
        obj.getClass();
        return LogFormatter.build(new StringBuilder().append(StringFog.decrypt("", "")).append(obj.name), "", "");
    }
}
