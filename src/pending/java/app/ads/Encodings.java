package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.nio.charset.Charset;

public abstract class Encodings
{
    public static final Charset CHARSET = Charset.forName(StringFog.decrypt("", ""));
}
