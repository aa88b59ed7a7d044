/*
 * Holds one shared spacing constant, smallPadding, set to 4.
 */
package app.ui4;

public abstract class PaddingConstants {
    public static final float smallPadding;

    static {
        v3.g_2 spec = v3.h_2.d;
        smallPadding = 4;
    }
}
