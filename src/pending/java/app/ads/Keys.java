package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class Keys {

    public static final String PRIMARY_KEY = StringFog.decrypt("", "");

    public static final String SECONDARY_KEY = StringFog.decrypt("", "");
}
