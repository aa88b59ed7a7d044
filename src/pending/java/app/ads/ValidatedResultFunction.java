package app.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ValidatedResultFunction implements ArgsHandler {

    public final Evaluator owner;

    public ValidatedResultFunction(Evaluator outer) {
        owner = outer;
    }

    @Override
    public final Object invoke(ArrayList args) {
        Evaluator eval = owner;
        ChainableCall cmd = eval.evaluate(args);
        if (!(cmd instanceof ClassReference) && !(cmd instanceof UrlRequest)) {
            String prefix = StringFog.decrypt("", "");
            String msg = prefix + cmd;
            eval.fail(msg);
            throw null;
        }
        return cmd;
    }
}
