/*
 * Holds one shared instance and two composable lambdas built once when the class loads, the first
 * wrapping ContentLambda, so callers reuse them.
 */
package app.ui2;

import app.ui.compose2.UiContentLambda;

public final class ComposeCache {
    public static final ComposeCache INSTANCE = new ComposeCache();
    public static final composable.ComposableLambda lambdaA = new composable.ComposableLambda(-1571120048, false, new ContentLambda());
    public static final composable.ComposableLambda lambdaB = new composable.ComposableLambda(-1455401925, false, new UiContentLambda(1));
}
