package app.theme;

import e2.c0_2;
import e2.d0_2;
import e2.p0_2;

import app.data.query.t_2;
import app.data.query.z3_2;

import theming.ThemeDefaults;

/**
 * Default color tokens and the light and dark color schemes of the app.
 */
public abstract class ColorTokens {

    public static final long secondaryColor;
    public static final long accentColor;
    public static final long outlineColor;
    public static final z3_2 shapes;
    public static final RalviLinColors lightScheme;
    public static final RalviLinColors darkScheme;

    static {
        // Literals are 32-bit ARGB values; every one here starts with 0xFF, so all colors are
        // fully opaque.
        long indigo300 = p0_2.e(4286154443L);
        long indigo500 = p0_2.e(4282339765L);
        long indigo700 = p0_2.e(4281352095L);
        long amber200 = p0_2.e(4294959234L);
        long amber700 = p0_2.e(4294942720L);
        // The result of this call and the next is discarded; they feed neither scheme.
        p0_2.e(4286695300L);
        p0_2.e(4281896508L);
        long red300 = p0_2.e(4293227379L);
        long red700 = p0_2.e(4292030255L);
        long black = p0_2.e(4278190080L);
        long darkGray = p0_2.e(4280163870L);
        // Public colors are set inside this block because the dark scheme reuses them below.
        secondaryColor = p0_2.e(4294507260L);
        accentColor = p0_2.e(4294047225L);
        long slate200 = p0_2.e(4293060848L);
        outlineColor = p0_2.e(4287931320L);
        long slate500 = p0_2.e(4284773515L);
        long slate600 = p0_2.e(4282865001L);
        long slate800 = p0_2.e(4280166715L);
        long slate900 = p0_2.e(4279179050L);
        shapes = t_2.D(new ThemeDefaults(2));
        // This call only forces the holder to initialize before the schemes are built.
        d0_2.b.getClass();
        // Argument order must match the RalviLinColors constructor; the light scheme passes
        // true in the flag slot.
        lightScheme = new RalviLinColors(
                indigo500,
                indigo700,
                amber200,
                amber700,
                c0_2.f(),
                c0_2.f(),
                slate200,
                outlineColor,
                red700,
                c0_2.f(),
                c0_2.a(),
                slate900,
                slate500,
                slate900,
                slate600,
                c0_2.f(),
                true,
                null
        );
        // The dark scheme reuses the public outline, accent and secondary colors and passes false
        // in the flag slot.
        darkScheme = new RalviLinColors(
                indigo300,
                indigo700,
                amber200,
                amber200,
                black,
                darkGray,
                slate800,
                outlineColor,
                red300,
                c0_2.a(),
                c0_2.a(),
                accentColor,
                outlineColor,
                secondaryColor,
                outlineColor,
                c0_2.a(),
                false,
                null
        );
    }
}
