package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class StringConstants {

    public static final String KEY = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
    }
}
