package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ConstantsHolder {
    public static final String DESCRIPTION = StringFog.decrypt("", "");

    static {
        StringFog.decrypt("", "");
    }
}
