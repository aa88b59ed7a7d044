package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NegativeIndexCheck extends ThrowingMatcher {
    public NegativeIndexCheck(ChainableCall operand, ChainableCall operand2) {
        super(operand, operand2);
    }

    @Override
    public final String getOperator() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final boolean matches(int i) {
        return i < 0;
    }
}
