/*
 * Builds three shared icon content objects once, when the class loads. Each is a UiContentLambda
 * of a different variant (23, 24, 25), wrapped in r1.f_2 with its own fixed key and a false flag,
 * and exposed as the back, close and menu icons.
 */
package app.reader;

import app.ui.compose2.UiContentLambda;

public final class TopBarComposables {
    public static final TopBarComposables INSTANCE = new TopBarComposables();
    public static final r1.f_2 backIcon;
    public static final r1.f_2 closeIcon;
    public static final r1.f_2 menuIcon;

    static {
        UiContentLambda backLambda = new UiContentLambda(23);
        backIcon = new r1.f_2(-1025015128, false, backLambda);
        UiContentLambda closeLambda = new UiContentLambda(24);
        closeIcon = new r1.f_2(-142624891, false, closeLambda);
        UiContentLambda menuLambda = new UiContentLambda(25);
        menuIcon = new r1.f_2(1841423402, false, menuLambda);
    }
}
