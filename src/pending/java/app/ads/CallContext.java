package app.ads;

public final class CallContext {
    public final AdSession evaluator;
    public final ContainsAdTask context;

    public CallContext(AdSession evaluator, ContainsAdTask context) {
        this.evaluator = evaluator;
        this.context = context;
    }
}
