package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ReturnValueChecker implements ArgsHandler {
    public final ExpressionEvaluator evaluator;

    public ReturnValueChecker(ExpressionEvaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public final Object invoke(ArrayList argument) {
        ExpressionEvaluator eval = this.evaluator;
        ChainableCall result = eval.evaluate(argument);

        if (!(result instanceof UrlRequest) && !(result instanceof LiteralValue)) {
            eval.fail(StringFog.decrypt("", "") + result);
        }

        return result;
    }
}
