/*
 * Holds one app colour palette: main, accent, background, surface, stroke, outline and error
 * colours, the colours drawn on top of them, and whether the palette is light.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class RalviLinColors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val secondaryVariant: Color,
    val background: Color,
    val surface: Color,
    val surfaceStroke: Color,
    val outline: Color,
    val error: Color,

    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
    val onBackgroundSecondary: Color,
    val onSurface: Color,
    val onSurfaceSecondary: Color,
    val onError: Color,

    val isLight: Boolean
)
