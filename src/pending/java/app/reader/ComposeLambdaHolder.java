/*
 * Creates six static r1.f_2 values once, when the class is first loaded. Four wrap UiContentLambda
 * built with 26 to 29, and two wrap ButtonContentLambda built with 0 and 1. Each is paired with a
 * fixed int and false.
 */
package app.reader;

import app.ui.compose2.UiContentLambda;

public final class ComposeLambdaHolder {
    /**
     * A single shared instance; every useful value here is static.
     */
    public static final ComposeLambdaHolder INSTANCE = new ComposeLambdaHolder();

    public static final r1.f_2 lambdaHeaderButton;
    public static final r1.f_2 lambdaFooterButton;
    public static final r1.f_2 lambdaTitleText;
    public static final r1.f_2 lambdaSubtitleText;
    public static final r1.f_2 lambdaDivider;
    public static final r1.f_2 lambdaIcon;

    static {
        UiContentLambda headerButtonContent = new UiContentLambda(26);
        lambdaHeaderButton = new r1.f_2(-1108486228, false, headerButtonContent);

        UiContentLambda footerButtonContent = new UiContentLambda(27);
        lambdaFooterButton = new r1.f_2(-552215886, false, footerButtonContent);

        UiContentLambda titleTextContent = new UiContentLambda(28);
        lambdaTitleText = new r1.f_2(496325488, false, titleTextContent);

        UiContentLambda subtitleTextContent = new UiContentLambda(29);
        lambdaSubtitleText = new r1.f_2(121611418, false, subtitleTextContent);

        ButtonContentLambda dividerContent = new ButtonContentLambda(0);
        lambdaDivider = new r1.f_2(1495602904, false, dividerContent);

        ButtonContentLambda iconContent = new ButtonContentLambda(1);
        lambdaIcon = new r1.f_2(-890236223, false, iconContent);
    }

}
