/*
 * Keeps one shared ComposableLambda, built once at class load around the ReaderLambdas body of
 * kind 10. getBlock returns that same instance on every call.
 */
package app.reader;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ReaderLambdaHolder2 {
    public static final ReaderLambdaHolder2 INSTANCE = new ReaderLambdaHolder2();
    public static final ComposableLambda lambda1;

    static {
        ReaderLambdas body = new ReaderLambdas(10);
        lambda1 = new ComposableLambda(935068743, false, body);
    }

    public static ComposableLambda getBlock() {
        return lambda1;
    }
}
