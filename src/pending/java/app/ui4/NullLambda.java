package app.ui4;

/**
 * Null lambda — no-op callback, cached as singleton.
 */
public final class NullLambda implements functions.ConnectionQuery {
    /**
     * A single shared instance that ignores its argument.
     */
    public static final NullLambda INSTANCE = new NullLambda();
    @Override public final Object invoke(Object obj) { return null; }
}
