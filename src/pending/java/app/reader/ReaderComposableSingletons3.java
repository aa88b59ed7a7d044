/*
 * Static holder whose initializer builds two ComposableLambda objects once, each pairing a fixed
 * key with a ReaderLambdas body.
 */
package app.reader;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds two composable lambdas, built once from ReaderLambdas bodies 11 and 12.
 */
public final class ReaderComposableSingletons3 {
    public static final ReaderComposableSingletons3 INSTANCE = new ReaderComposableSingletons3();
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        ReaderLambdas body1 = new ReaderLambdas(11);
        // Each lambda has its own key; reusing one key for both would confuse their remembered
        // state.
        lambda1 = new ComposableLambda(-1245575762, false, body1);
        ReaderLambdas body2 = new ReaderLambdas(12);
        lambda2 = new ComposableLambda(-1793325364, false, body2);
    }
}
