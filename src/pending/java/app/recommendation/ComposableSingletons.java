/*
 * Holds five shared composable objects, built once in the static initializer. Each wraps a content
 * lambda with a constant int and false, so callers reuse the same objects instead of allocating
 * new ones on every composition.
 */
package app.recommendation;

import app.ui.compose.ScreenContentLambda;
import app.ui.compose2.UiContentLambda;

public final class ComposableSingletons {
    public static final r1.f_2 composable1;
    public static final r1.f_2 composable2;
    public static final r1.f_2 composable3;
    public static final r1.f_2 composable4;
    public static final r1.f_2 composable5;
    /**
     * ScreenContent reads composable1 from here and passes it as the content of its second button.
     */
    public static final ComposableSingletons instance = new ComposableSingletons();

    static {
        UiContentLambda uiContentLambda = new UiContentLambda(8);
        composable1 = new r1.f_2(1882294129, false, uiContentLambda);
        ScreenContentLambda screenContentLambda1 = new ScreenContentLambda(22);
        composable2 = new r1.f_2(-1958634058, false, screenContentLambda1);
        ScreenContentLambda screenContentLambda2 = new ScreenContentLambda(23);
        composable3 = new r1.f_2(-468065353, false, screenContentLambda2);
        ScreenContentLambda screenContentLambda3 = new ScreenContentLambda(24);
        composable4 = new r1.f_2(1353339861, false, screenContentLambda3);
        ScreenContentLambda screenContentLambda4 = new ScreenContentLambda(25);
        composable5 = new r1.f_2(-1451058730, false, screenContentLambda4);
    }
}
