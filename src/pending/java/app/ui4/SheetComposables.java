/*
 * When the class first loads, creates four values with r1.g_2.b under fixed integer keys. DiLambda
 * indexes 27 to 29 back lambda1 through lambda3, and a fourth wraps SheetContentLambda(0).
 */
package app.ui4;

import app.di3.DiLambda;

public final class SheetComposables {
    public static final SheetComposables INSTANCE = new SheetComposables();
    public static final r1.f_2 lambda1 = r1.g_2.b(460376362, false, new DiLambda(27));
    public static final r1.f_2 lambda2 = r1.g_2.b(1803493371, false, new DiLambda(28));
    public static final r1.f_2 lambda3 = r1.g_2.b(1100897532, false, new DiLambda(29));

    static {
        r1.g_2.b(894309026, false, new SheetContentLambda(0));
    }
}
