package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AndCondition extends BinaryPairBase {
    public AndCondition(ChainableCall left, ChainableCall right) {
        super(left, right);
    }

    @Override
    public final ObjectValue evaluate(Scope ctx, Environment2 p) {
        return new ObjectValue(left.invoke(ctx, p).asBoolean() && right.invoke(ctx, p).asBoolean());
    }

    @Override
    public final String getOperator() {
        return StringFog.decrypt("", "");
    }
}
