package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ConstantSuccessNode extends ExpressionTerm {
    @Override
    public final ObjectValue perform(AdRequest2 opEnv, Environment2 scope) {
        ObjectValue result = new ObjectValue(null);
        result.closed = true;
        return result;
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("", "");
    }
}
