/*
 * Holds four shared colour constants as packed long values, two built from RGB components and two
 * from raw ARGB numbers through AppShapes.
 */
package app.chart3;

import app.paint.AppShapes;

public abstract class ColorDefaults {
    public static final long primaryColor = AppShapes.rgb(74, 222, 128);
    public static final long secondaryColor = AppShapes.argb(4294959234L);
    public static final long tertiaryColor = AppShapes.rgb(203, 213, 225);
    public static final long errorColor = AppShapes.argb(4294966016L);
}
