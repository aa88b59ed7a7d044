package app.reader

import androidx.compose.ui.graphics.Color

/** Подпись и цвета чипа режима чтения. */
data class ReadingModeChip(
    val label: Int,
    val background: Color,
    val darkForeground: Color,
    val lightForeground: Color,
) {
    companion object {
        /** The chip from packed colour values, as Java (ReaderModes) holds Compose colours. */
        @JvmStatic
        fun of(label: Int, background: Long, darkForeground: Long, lightForeground: Long) =
            ReadingModeChip(label, Color(background.toULong()), Color(darkForeground.toULong()), Color(lightForeground.toULong()))
    }
}
