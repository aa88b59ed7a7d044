/*
 * Shared float spacing constants: largePadding is 48 and mediumPadding is 16.
 */
package app.ui4;

public abstract class LayoutDimens {
    public static final float largePadding;
    public static final float mediumPadding;

    static {
        v3.g_2 arrangementSpec = v3.h_2.d;
        largePadding = (float) 48;
        mediumPadding = (float) 16;
    }
}
