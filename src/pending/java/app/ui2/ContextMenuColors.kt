package app.ui2

import androidx.compose.ui.graphics.Color

/**
 * Colors used by a context menu and its items.
 */
data class ContextMenuColors(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
    val disabledTextColor: Color,
    val disabledIconColor: Color,
)
