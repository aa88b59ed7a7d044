package app.reader

import androidx.compose.ui.graphics.Color

/** Подпись и цвета чипа режима чтения. */
data class ReadingModeChip(
    val label: Int,
    val background: Color,
    val darkForeground: Color,
    val lightForeground: Color,
)
