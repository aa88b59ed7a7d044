package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SdkKeys {
    public final String keyOne = StringFog.decrypt("", "");
    public final String keyTwo = StringFog.decrypt("", "");
    public final String keyThree = StringFog.decrypt("", "");
    public final String keyFour = StringFog.decrypt("", "");

    static {
        // The decrypted value is not kept.
        StringFog.decrypt("", "");
    }
}
