/*
 * Builds a light and a dark RalviLinColors scheme once, when the object is first used, from local
 * palette colours plus three public ones. It also exposes a static composition local whose default
 * is the light scheme. Both schemes fill the same constructor slots in the same order; they share
 * a few colours, such as the public outline colour and indigo700, and differ in the rest and in
 * the closing flag.
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Default color tokens and the light and dark color schemes of the app.
 */
object ColorTokens {

    /**
     * These three are public and also fill slots of darkScheme, so changing one changes that
     * scheme as well.
     */
    val secondaryColor: Color
    val accentColor: Color
    val outlineColor: Color
    /** The [RalviLinColors] of the screen being composed; [lightScheme] where no theme provides one. */
    @JvmField val shapes: ProvidableCompositionLocal<RalviLinColors>
    /**
     * Built once in init; every read returns the same instance, so a slot changed here changes
     * every screen that uses the scheme.
     */
    val lightScheme: RalviLinColors
    val darkScheme: RalviLinColors

    init {
        // Literals are 32-bit ARGB values; every one here starts with 0xFF, so all colors are
        // fully opaque.
        val indigo300 = Color(4286154443L)
        val indigo500 = Color(4282339765L)
        val indigo700 = Color(4281352095L)
        val amber200 = Color(4294959234L)
        val amber700 = Color(4294942720L)
        // The result of this call and the next is discarded; they feed neither scheme.
        Color(4286695300L)
        Color(4281896508L)
        val red300 = Color(4293227379L)
        val red700 = Color(4292030255L)
        val black = Color(4278190080L)
        val darkGray = Color(4280163870L)
        // Public colors are set inside this block because the dark scheme reuses them below.
        secondaryColor = Color(4294507260L)
        accentColor = Color(4294047225L)
        val slate200 = Color(4293060848L)
        outlineColor = Color(4287931320L)
        val slate500 = Color(4284773515L)
        val slate600 = Color(4282865001L)
        val slate800 = Color(4280166715L)
        val slate900 = Color(4279179050L)
        // The default factory runs only when a composition reads shapes with no provider above it,
        // which is after init has finished, so lightScheme is set by then even though it is
        // assigned after this line. Because the local is static, providing a new value recomposes
        // everything below the provider, not only the readers.
        shapes = staticCompositionLocalOf { lightScheme }
        // Argument order must match the RalviLinColors constructor; the light scheme passes
        // true in the flag slot.
        lightScheme = RalviLinColors(
            indigo500,
            indigo700,
            amber200,
            amber700,
            Color.White,
            Color.White,
            slate200,
            outlineColor,
            red700,
            Color.White,
            Color.Black,
            slate900,
            slate500,
            slate900,
            slate600,
            Color.White,
            true,
        )
        // The dark scheme reuses the public outline, accent and secondary colors and passes false
        // in the flag slot.
        darkScheme = RalviLinColors(
            indigo300,
            indigo700,
            amber200,
            amber200,
            black,
            darkGray,
            slate800,
            outlineColor,
            red300,
            Color.Black,
            Color.Black,
            accentColor,
            outlineColor,
            secondaryColor,
            outlineColor,
            Color.Black,
            false,
        )
    }
}
