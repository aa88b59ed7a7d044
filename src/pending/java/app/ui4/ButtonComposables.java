/*
 * When the class first loads, builds r1.f_2 wrappers around ScreenLambdas selected by the indexes
 * 14, 15 and 16. The wrapper for 14 is published as lambda1.
 */
package app.ui4;

import app.ui.reader.ScreenLambdas;

public final class ButtonComposables {
    public static final ButtonComposables INSTANCE = new ButtonComposables();
    public static final r1.f_2 lambda1;

    static {
        ScreenLambdas lambda1Content = new ScreenLambdas((byte) 0, 14);
        lambda1 = new r1.f_2(1681683923, false, lambda1Content);
        ScreenLambdas lambda2Content = new ScreenLambdas((byte) 0, 15);
        new r1.f_2(1736940721, false, lambda2Content);
        ScreenLambdas lambda3Content = new ScreenLambdas((byte) 0, 16);
        new r1.f_2(962161266, false, lambda3Content);
    }
}
