/*
 * Holds two shared composable lambdas, built once at class load, each wrapping an app.ui.compose
 * ScreenContentLambda with selector 12 or 13. ThemedBackgroundLambda uses them as surface and
 * button content.
 */
package app.theme.motion;

import app.ui.compose.ScreenContentLambda;

import androidx.compose.runtime.internal.ComposableLambda;

public final class MotionSpecs {
    public static final MotionSpecs INSTANCE = new MotionSpecs();
    public static final ComposableLambda enterSpec;
    public static final ComposableLambda exitSpec;

    static {
        ScreenContentLambda screenContentLambda = new ScreenContentLambda(12);
        enterSpec = new ComposableLambda(-633802920, false, screenContentLambda);
        exitSpec = new ComposableLambda(179360055, false, new ScreenContentLambda(13));
    }
}
