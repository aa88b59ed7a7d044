package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NonPositiveIndexRule extends ThrowingMatcher {

    public NonPositiveIndexRule(ChainableCall medusaCall, ChainableCall returnCall) {
        super(medusaCall, returnCall);
    }

    @Override
    public final String getLabel() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final boolean isNonPositive(int value) {
        return value <= 0;
    }

}
