package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AdConstants2 {
    public static final String defaultKey = StringFog.decrypt("", "");
}
