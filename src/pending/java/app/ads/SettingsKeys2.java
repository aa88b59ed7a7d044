package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SettingsKeys2 extends JsonHolder {
    public static final String keyOne = StringFog.decrypt("", "");
    public static final String keyTwo = StringFog.decrypt("", "");
    public static final String keyThree = StringFog.decrypt("", "");
}
