/*
 * Keeps one shared ComposableLambda, built once at class load around the ReaderLambdas body of
 * kind 9.
 */
package app.reader;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ReaderLambdaHolder {
    public static final ReaderLambdaHolder INSTANCE = new ReaderLambdaHolder();
    public static final ComposableLambda lambda1;

    static {
        ReaderLambdas body = new ReaderLambdas(9);
        lambda1 = new ComposableLambda(257454823, false, body);
    }
}
