package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DivideOperator extends BinaryExpression {
    public DivideOperator(ChainableCall chainableCall, ChainableCall chainableCall2) {
        super(chainableCall, chainableCall2);
    }

    @Override
    public final String getOperator() {
        return StringFog.decrypt("", "");
    }

    @Override // app.ads.BinaryExpression
    public final Number compute(Number number, Number number2) {
        if ((number instanceof Double) || (number2 instanceof Double)) {
            return Double.valueOf(number.doubleValue() / number2.doubleValue());
        }
        return (!(number instanceof Long) && !(number2 instanceof Long)) ? Integer.valueOf(number.intValue() / number2.intValue()) : Long.valueOf(number.longValue() / number2.longValue());
    }
}
