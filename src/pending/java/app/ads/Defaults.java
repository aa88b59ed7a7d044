package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public abstract class Defaults
{
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        StringFog.decrypt("", "");
        new HashMap();
        new HashMap();
        new HashMap();
    }
}
