package app.reader

import androidx.compose.ui.graphics.Color

/** Цвета фона, содержимого и акцента, выведенные из обложки. */
internal data class ReaderCoverBackdrop(
    val background: Color,
    val content: Color,
    val accent: Color,
)
