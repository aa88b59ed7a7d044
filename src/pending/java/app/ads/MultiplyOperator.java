package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class MultiplyOperator extends BinaryExpression {
    public MultiplyOperator(ChainableCall chainableCall, ChainableCall chainableCall2) {
        super(chainableCall, chainableCall2);
    }

    @Override // app.ads.BinaryExpression
    public final String getOperator() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.BinaryExpression
    public final Number multiply(Number number, Number number2) {
        if (!(number instanceof Double) && !(number2 instanceof Double)) {
            if (!(number instanceof Long) && !(number2 instanceof Long)) {
                return Integer.valueOf(number.intValue() * number2.intValue());
            }
            return Long.valueOf(number.longValue() * number2.longValue());
        }
        return Double.valueOf(number.doubleValue() * number2.doubleValue());
    }
}
