package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AddOperator extends BinaryPairBase {
    public AddOperator(ChainableCall chainableCall, ChainableCall chainableCall2) {
        super(chainableCall, chainableCall2);
    }

    @Override
    public final ObjectValue resolve(Scope scope, Environment2 environment2) {
        ObjectValue invoke = this.left.invoke(scope, environment2);
        ObjectValue invoke2 = this.right.invoke(scope, environment2);
        Object obj = invoke.value;
        if ((obj instanceof String) || (invoke2.value instanceof String)) {
            return new ObjectValue("" + invoke.value + invoke2.value);
        }
        Number asNumber = invoke.asNumber();
        Number asNumber2 = invoke2.asNumber();
        return ((asNumber instanceof Double) || (asNumber2 instanceof Double)) ? new ObjectValue(Double.valueOf(asNumber2.doubleValue() + asNumber.doubleValue())) : ((asNumber instanceof Long) || (asNumber2 instanceof Long)) ? new ObjectValue(Long.valueOf(asNumber2.longValue() + asNumber.longValue())) : new ObjectValue(Integer.valueOf(asNumber2.intValue() + asNumber.intValue()));
    }

    @Override
    public final String getOperator() {
        return StringFog.decrypt("", "");
    }
}
