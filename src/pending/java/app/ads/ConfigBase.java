package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ConfigBase extends ArgUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }
}
