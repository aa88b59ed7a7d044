/*
 * Singleton whose static initializer builds each ComposableLambda once, when the class is first
 * loaded. Each lambda pairs a fixed integer key with a content lambda created from an index, and
 * the fields expose six of them for reuse across compositions.
 */
package app.reminder;

import androidx.compose.runtime.internal.ComposableLambda;

import app.recommendation.ContentLambda;

import app.ui.compose2.UiContentLambda;

// Kotlin object (singleton)
public final class DefaultBuilder {
    public static final DefaultBuilder INSTANCE = new DefaultBuilder();
    public static final ComposableLambda defaultContent;
    public static final ComposableLambda secondaryContent;
    public static final ComposableLambda headerContent;
    public static final ComposableLambda badgeContent;
    public static final ComposableLambda footerContent;
    public static final ComposableLambda dividerContent;

    static {
        // Compose uses the integer keys to identify each lambda's group across recompositions, so
        // changing a key changes that identity.
        defaultContent = new ComposableLambda(-1440794245, false, new UiContentLambda(12));
        secondaryContent = new ComposableLambda(784174884, false, new UiContentLambda(13));
        headerContent = new ComposableLambda(-542212848, false, new ContentLambda(19));
        new ComposableLambda(-2005726773, false, new ContentLambda(20));
        dividerContent = new ComposableLambda(-1119945868, false, new ContentLambda(21));
        new ComposableLambda(344730521, false, new ContentLambda(22));
        badgeContent = new ComposableLambda(181681225, false, new ContentLambda(23));
        new ComposableLambda(2057389806, false, new ContentLambda(24));
        footerContent = new ComposableLambda(270325723, false, new ContentLambda(25));
        new ComposableLambda(-1569346474, false, new ContentLambda(26));
    }
}
