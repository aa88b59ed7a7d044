/*
 * Builds, once at class load, a set of shared r1.f_2 values, each from an int key, false, and a
 * UiContentLambda or ScreenContentLambda chosen by a selector number. Static fields and the two
 * static blocks run in textual order, so the two unstored objects are created right after
 * captionStyle and right after overlineStyle. PairContentLambda passes xxlarge and huge as button
 * content.
 */
package app.profile2;

import app.ui.compose.ScreenContentLambda;
import app.ui.compose2.UiContentLambda;

public final class Tokens {
    public static final Tokens INSTANCE = new Tokens();
    public static final r1.f_2 small = new r1.f_2(584808630, false, new UiContentLambda(2));
    public static final r1.f_2 medium = new r1.f_2(563982198, false, new ScreenContentLambda(19));
    public static final r1.f_2 large = new r1.f_2(-218449643, false, new UiContentLambda(4));
    public static final r1.f_2 xlarge = new r1.f_2(1691368062, false, new UiContentLambda(5));
    public static final r1.f_2 xxlarge = new r1.f_2(-506623481, false, new UiContentLambda(6));
    public static final r1.f_2 huge = new r1.f_2(1016499760, false, new UiContentLambda(7));
    public static final r1.f_2 bodyText = new r1.f_2(557523154, false, new ScreenContentLambda(20));
    public static final r1.f_2 titleStyle = new r1.f_2(-37074871, false, new UiContentLambda(3));
    public static final r1.f_2 labelStyle = new r1.f_2(1282278670, false, new ScreenContentLambda(14));
    public static final r1.f_2 captionStyle = new r1.f_2(2129479280, false, new ScreenContentLambda(15));

    static {
        new r1.f_2(-1405804459, false, new ScreenContentLambda(16));
    }

    public static final r1.f_2 overlineStyle = new r1.f_2(-881514714, false, new ScreenContentLambda(17));

    static {
        new r1.f_2(-1527597983, false, new ScreenContentLambda(18));
    }
}
