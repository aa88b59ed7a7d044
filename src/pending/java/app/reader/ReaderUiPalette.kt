package app.reader

import androidx.compose.ui.graphics.Color

/**
 * Colour set for reader screens; holds only values and has no behaviour of its own.
 */
data class ReaderUiPalette(
    val background: Color,
    val surface: Color,
    val surfaceContainer: Color,
    val surfaceContainerHigh: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val primary: Color,
    val onPrimary: Color,
    val outline: Color,
    val outlineVariant: Color,
)
