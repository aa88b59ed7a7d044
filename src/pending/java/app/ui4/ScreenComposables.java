/*
 * Builds the r1.f_2 values this singleton publishes, once per class load. Six fields wrap
 * ScreenLambdas for the indexes 5 and 7 through 11, each under a distinct fixed integer key with
 * false as the second argument. Another ScreenLambdas wrapper, for index 12, is created at the
 * end.
 */
package app.ui4;

import app.reader.ButtonContentLambda;
import app.ui.reader.ScreenLambdas;

public final class ScreenComposables {
    public static final ScreenComposables INSTANCE = new ScreenComposables();
    public static final r1.f_2 lambda1;
    public static final r1.f_2 lambda2;
    public static final r1.f_2 lambda3;
    public static final r1.f_2 lambda4;
    public static final r1.f_2 lambda5;
    public static final r1.f_2 lambda6;
    public static final r1.f_2 lambda7;
    public static final r1.f_2 lambda8;

    static {
        ScreenLambdas lambda1Content = new ScreenLambdas((byte) 0, 5);
        lambda1 = new r1.f_2(-868469407, false, lambda1Content);
        ScreenLambdas lambda2Content = new ScreenLambdas((byte) 0, 7);
        lambda2 = new r1.f_2(215039699, false, lambda2Content);
        ScreenLambdas lambda3Content = new ScreenLambdas((byte) 0, 8);
        lambda3 = new r1.f_2(-900839451, false, lambda3Content);
        ScreenLambdas lambda4Content = new ScreenLambdas((byte) 0, 9);
        lambda4 = new r1.f_2(1702581212, false, lambda4Content);
        ScreenLambdas lambda5Content = new ScreenLambdas((byte) 0, 10);
        lambda5 = new r1.f_2(388751326, false, lambda5Content);
        ScreenLambdas lambda6Content = new ScreenLambdas((byte) 0, 11);
        lambda6 = new r1.f_2(187766379, false, lambda6Content);
        // lambda7 and lambda8 wrap ButtonContentLambda, built from a single int (24 and 25),
        // unlike the byte-and-int pairs used for ScreenLambdas above.
        ButtonContentLambda lambda7Content = new ButtonContentLambda(24);
        lambda7 = new r1.f_2(-756320214, false, lambda7Content);
        ButtonContentLambda lambda8Content = new ButtonContentLambda(25);
        lambda8 = new r1.f_2(1517177252, false, lambda8Content);
        ScreenLambdas lambda9Content = new ScreenLambdas((byte) 0, 12);
        new r1.f_2(-1698374849, false, lambda9Content);
    }
}
