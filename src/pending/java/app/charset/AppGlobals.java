/*
 * Keeps three shared static defaults built from factory instances; the static block passes
 * DefaultValueSupplier(24) to j1.t_2.D before building defaultTheme from DefaultValueSupplier(25).
 */
package app.charset;

import app.dispatch.DefaultValueSupplier;

public abstract class AppGlobals {

    public static final v2.w_2 defaultSpacing = new v2.w_2(SpacingFactory.INSTANCE);
    public static final v2.c3_2 defaultShapes = new v2.c3_2(ShapesFactory.INSTANCE);
    public static final j1.z3_2 defaultTheme;
    static {
        j1.t_2.D(new DefaultValueSupplier(24));
        defaultTheme = new j1.z3_2(new DefaultValueSupplier(25));
    }
}
