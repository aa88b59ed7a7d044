package app.reader

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.reader2.ColorTheme

/** The reading page's colours of one appearance preset (presetColors). */
data class ReaderThemeTokens(
    val background: Color,
    val textPrimary: Color,
    val textSecondary: Color,
)

/** The page's current preset colours, for the sheets drawn over it. */
val LocalReaderThemeTokens = staticCompositionLocalOf { presetColors(ColorTheme.ORIGINAL, false) }
