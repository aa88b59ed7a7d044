/*
 * Holds the colors for selection handles and the background behind selected text.
 */
package app.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class SelectionColors(
    val selectionHandleColor: Color,
    val selectionBackgroundColor: Color,
)
