package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ThrowingMatcher extends BasePolicy {
    public ThrowingMatcher(ChainableCall leftOperand, ChainableCall rightOperand) {
        super(leftOperand, rightOperand);
    }

    @Override
    public final boolean notEqual(Object left, Object right) {
        throw new RuntimeException(StringFog.decrypt("", "") + left + StringFog.decrypt("", "") + right);
    }

    @Override
    public final boolean failWith(String format, String value) {
        StringBuilder builder = new StringBuilder();
        LogFormatter.appendTo("", "", format, builder);
        String ret = LogFormatter.appendAndGet("", "", value, builder);
        throw new RuntimeException(ret);
    }
}
