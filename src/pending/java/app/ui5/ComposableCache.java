package app.ui5;

import app.reader.ButtonContentLambda;
import app.ui.reader.ScreenLambdas;

import r1.f_2;

/** Cached composable lambdas; the last one is built but not kept. */
public final class ComposableCache {
    /**
     * Statics are built once, when the class is first loaded.
     */
    public static final ComposableCache INSTANCE = new ComposableCache();
    public static final f_2 firstComposable;
    public static final f_2 secondComposable;
    public static final f_2 thirdComposable;
    public static final f_2 fourthComposable;
    public static final f_2 fifthComposable;

    static {
        ButtonContentLambda buttonContentOne = new ButtonContentLambda(26);
        // The numeric keys give each lambda its own identity and must stay distinct.
        firstComposable = new f_2(-2007444035, false, buttonContentOne);
        ButtonContentLambda buttonContentTwo = new ButtonContentLambda(27);
        secondComposable = new f_2(44473987, false, buttonContentTwo);
        f_2 composable = new f_2(-984067908, false, new ScreenLambdas((byte)0, 23));
        thirdComposable = composable;
        ScreenLambdas screenLambdas = new ScreenLambdas((byte)0, 24);
        fourthComposable = new f_2(-5405229, false, screenLambdas);
        ScreenLambdas screenLambdas2 = new ScreenLambdas((byte)0, 25);
        fifthComposable = new f_2(-670861377, false, screenLambdas2);
        ScreenLambdas screenLambdas3 = new ScreenLambdas((byte)0, 26);
        // Built and then dropped; creating it keeps the construction order but stores nothing.
        new f_2(-650940422, false, screenLambdas3);
    }
}
