/*
 * Singleton that holds three ready-made composable content wrappers. Each pairs a fixed key with a
 * lambda chosen by a numeric case.
 */
package ui;

import lambdas.ComposableContent;

import app.recommendation.ContentLambda;

import app.ui.compose2.UiContentLambda;

public final class ComposableHolder {
    public static final ComposableHolder instance = new ComposableHolder();

    public static final ComposableContent primaryContent = new ComposableContent(
            -1008103813, false, new UiContentLambda(9)
    );

    /**
     * The secondary and tertiary entries use the same ContentLambda class and differ only in the
     * case number and key.
     */
    public static final ComposableContent secondaryContent = new ComposableContent(
            -1376259518, false, new ContentLambda(10)
    );

    public static final ComposableContent tertiaryContent = new ComposableContent(
            1107692685, false, new ContentLambda(11)
    );
}
