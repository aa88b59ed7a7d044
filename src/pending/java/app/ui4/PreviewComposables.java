/*
 * When the class loads, wraps ScreenLambdas for the indexes 1 to 4 in r1.f_2 objects, each with
 * its own fixed integer key and false as the second argument. The first two are exposed as lambda1
 * and lambda2.
 */
package app.ui4;

import app.ui.reader.ScreenLambdas;

public final class PreviewComposables {
    public static final PreviewComposables INSTANCE = new PreviewComposables();
    public static final r1.f_2 lambda1;
    public static final r1.f_2 lambda2;

    static {
        ScreenLambdas lambda1Content = new ScreenLambdas((byte) 0, 1);
        lambda1 = new r1.f_2(-1353174102, false, lambda1Content);
        ScreenLambdas lambda2Content = new ScreenLambdas((byte) 0, 2);
        lambda2 = new r1.f_2(-773282569, false, lambda2Content);
        ScreenLambdas lambda3Content = new ScreenLambdas((byte) 0, 3);
        new r1.f_2(1552406364, false, lambda3Content);
        ScreenLambdas lambda4Content = new ScreenLambdas((byte) 0, 4);
        new r1.f_2(-1553763580, false, lambda4Content);
    }
}
