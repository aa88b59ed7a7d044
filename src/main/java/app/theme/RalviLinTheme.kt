/*
 * Builds small theme wrappers on every read inside composition. colors exposes six slots of the
 * RalviLinColors provided through ColorTokens.shapes under other names, and typography takes three
 * of MaterialTheme's text styles.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The tokens the recommendation sheets read, over the app's theme: [ColorTokens.shapes]' colours and Material's text styles. */
object RalviLinTheme {
    val colors: Colors
        /**
         * Reading current ties the caller to the nearest provider, so a different provided scheme
         * recomposes it with the new values.
         */
        @Composable get() = Colors(ColorTokens.shapes.current)

    val typography: Typography
        @Composable get() = MaterialTheme.typography.run { Typography(titleLarge, bodyLarge, bodyMedium) }

    class Colors(colors: RalviLinColors) {
        val backgroundPrimary = colors.surface
        val contentPrimary = colors.onSurface
        val contentSecondary = colors.onSurfaceSecondary
        val accent = colors.primary
        val accentTertiary = colors.secondary
        val onPrimary = colors.onPrimary
    }

    class Typography(val headingMd: TextStyle, val bodyLg: TextStyle, val bodyMd: TextStyle)
}
