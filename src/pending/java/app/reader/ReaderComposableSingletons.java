/*
 * Holds two shared ComposableLambda instances, both built once at class load. Each wraps a
 * ReaderLambdas body of kind 7 or 8 under its own fixed key.
 */
package app.reader;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ReaderComposableSingletons {
    public static final ReaderComposableSingletons INSTANCE = new ReaderComposableSingletons();
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;

    static {
        ReaderLambdas body1 = new ReaderLambdas(7);
        lambda1 = new ComposableLambda(21477747, false, body1);
        ReaderLambdas body2 = new ReaderLambdas(8);
        lambda2 = new ComposableLambda(-2126809660, false, body2);
    }
}
