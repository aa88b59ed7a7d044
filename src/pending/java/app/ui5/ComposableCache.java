/*
 * The five composable lambdas are built once, when the class is initialized, and exposed as static
 * fields beside the singleton INSTANCE. Each one wraps a content lambda selected by a numeric
 * variant: the first two use ButtonContentLambda variants 26 and 27, and the next three use
 * ScreenLambdas variants 23 to 25. Because the fields are static and final, every caller shares
 * the same instances.
 */
package app.ui5;

import app.reader.ButtonContentLambda;
import app.ui.reader.ScreenLambdas;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Cached composable lambdas; the last one is built but not kept. */
public final class ComposableCache {
    public static final ComposableCache INSTANCE = new ComposableCache();
    public static final ComposableLambdaImpl firstComposable;
    public static final ComposableLambdaImpl secondComposable;
    public static final ComposableLambdaImpl thirdComposable;
    public static final ComposableLambdaImpl fourthComposable;
    public static final ComposableLambdaImpl fifthComposable;

    static {
        ButtonContentLambda buttonContentOne = new ButtonContentLambda(26);
        // Each ComposableLambdaImpl gets its own integer key, false for the boolean flag and the
        // block to run.
        firstComposable = new ComposableLambdaImpl(-2007444035, false, buttonContentOne);
        ButtonContentLambda buttonContentTwo = new ButtonContentLambda(27);
        secondComposable = new ComposableLambdaImpl(44473987, false, buttonContentTwo);
        ComposableLambdaImpl composable = new ComposableLambdaImpl(-984067908, false, new ScreenLambdas((byte)0, 23));
        thirdComposable = composable;
        ScreenLambdas screenLambdas = new ScreenLambdas((byte)0, 24);
        fourthComposable = new ComposableLambdaImpl(-5405229, false, screenLambdas);
        ScreenLambdas screenLambdas2 = new ScreenLambdas((byte)0, 25);
        fifthComposable = new ComposableLambdaImpl(-670861377, false, screenLambdas2);
        ScreenLambdas screenLambdas3 = new ScreenLambdas((byte)0, 26);
        // No field holds this instance, so ScreenLambdas variant 26 cannot be reached through this
        // class.
        new ComposableLambdaImpl(-650940422, false, screenLambdas3);
    }
}
