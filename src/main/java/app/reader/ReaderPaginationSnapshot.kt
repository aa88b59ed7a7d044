/*
 * Holds the pages laid out for one layout key and text style, and whether pagination has finished.
 */
package app.reader

import androidx.compose.ui.text.TextStyle

internal data class ReaderPaginationSnapshot(
    val key: ReaderLayoutKey,
    val pages: List<ReaderPage>,
    val layoutStyle: TextStyle,
    val complete: Boolean = true
)
