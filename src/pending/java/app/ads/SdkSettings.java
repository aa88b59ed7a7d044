package app.ads;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ConcurrentHashMap;

public final class SdkSettings {
    public String appKey = "";
    public String appUserId = "";
    public String sdkVersion = StringFog.decrypt("", "");
    public boolean enabled = true;
    public String userAgent = "";
    public ISAdQualityDeviceIdType deviceIdType;
    public boolean debugMode = false;
    public final ConcurrentHashMap extras = new ConcurrentHashMap();
    public boolean initialized = false;
    public String pluginName = "";
}
