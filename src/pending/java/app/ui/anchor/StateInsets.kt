/*
 * Provides window insets whose four sides are all read from one replaceable padding held in
 * Compose snapshot state. Assigning a new padding changes every side at once, and composition,
 * layout or drawing that read the insets are invalidated.
 */
package app.ui.anchor

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * [WindowInsets] that delegate every side to the current, snapshot-observed [padding].
 */
internal class StateInsets(
    initialPadding: WindowInsets = WindowInsets(0, 0, 0, 0),
) : WindowInsets {
    /**
     * Defaults to zero on every side, and each getter reads this state again on every call.
     */
    var padding by mutableStateOf(initialPadding)

    override fun getBottom(density: Density): Int = padding.getBottom(density)

    override fun getRight(
        density: Density,
        layoutDirection: LayoutDirection,
    ): Int = padding.getRight(density, layoutDirection)

    override fun getTop(density: Density): Int = padding.getTop(density)

    override fun getLeft(
        density: Density,
        layoutDirection: LayoutDirection,
    ): Int = padding.getLeft(density, layoutDirection)
}
