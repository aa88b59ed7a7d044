/*
 * Wraps Compose content in the app theme. It picks the dark or light palette, copies its colours
 * into a Material colour scheme, and also provides the whole palette through a composition local
 * so content can reach colours that Material lacks.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.ColorTokens

/** The app theme that the Compose screens are drawn in. */
object AppTypography {
    /**
     * Provides the dark or light [app.theme.RalviLinColors] under [ColorTokens.shapes], with the
     * Material colours taken from the same scheme.
     */
    @Composable
    fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
        val colors = if (darkTheme) ColorTokens.darkScheme else ColorTokens.lightScheme
        // Starting from Material's default scheme of the same brightness keeps the roles not
        // overridden here consistent with the palette.
        val scheme = (if (colors.isLight) lightColorScheme() else darkColorScheme()).copy(
            primary = colors.primary, onPrimary = colors.onPrimary,
            secondary = colors.secondary, onSecondary = colors.onSecondary,
            background = colors.background, onBackground = colors.onBackground,
            surface = colors.surface, onSurface = colors.onSurface,
            error = colors.error, onError = colors.onError, outline = colors.outline,
        )
        MaterialTheme(colorScheme = scheme) {
            CompositionLocalProvider(ColorTokens.shapes provides colors, content = content)
        }
    }
}
