/*
 * Groups the container, content and backdrop colors used for a cover placeholder.
 */
package app.reader

import androidx.compose.ui.graphics.Color

data class ReaderCoverPlaceholderColors(
    val container: Color,
    val content: Color,
    val backdrop: Color
)
