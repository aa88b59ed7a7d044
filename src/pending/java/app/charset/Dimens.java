/*
 * Holds one shared elevation constant, assigned the value 2 in a static initializer.
 */
package app.charset;

public abstract class Dimens {

    public static final float DEFAULT_ELEVATION;

    static  {
        v3.g_2 spec = v3.h_2.d;
        DEFAULT_ELEVATION = 2;
    }
}
