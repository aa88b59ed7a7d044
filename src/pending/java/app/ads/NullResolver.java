package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NullResolver extends ChainableCall {

    public static final NullResolver INSTANCE = new NullResolver();

    @Override
    public ObjectValue resolve(AdRequest2 adRequest, AdConfig4 adConfig4) {
        return new ObjectValue(null);
    }

    @Override
    public String toString() {
        return StringFog.decrypt("", "");
    }
}
