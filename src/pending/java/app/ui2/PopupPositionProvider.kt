package app.ui2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Places the popup at the anchor's top-left corner moved by the given offset, with each axis
 * aligned against the window size.
 */
class PopupPositionProvider(
    private val offsetProvider: () -> IntOffset,
    /** Called with the offset and the popup's bounds once a position has been calculated. */
    private val onPositioned: ((IntOffset, IntRect) -> Unit)? = null,
) : androidx.compose.ui.window.PopupPositionProvider {
    /**
     * Convenience form for a fixed offset; it is wrapped in a lambda so the primary constructor's
     * provider is read on every position calculation.
     */
    constructor(
        offset: IntOffset,
        onPositioned: ((IntOffset, IntRect) -> Unit)? = null,
    ) : this(offsetProvider = { offset }, onPositioned = onPositioned)
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // The offset is read once per call so both axes and the onPositioned callback see the same
        // value even if the provider would return something else later.
        val offset = offsetProvider()
        // The start edge is anchor left plus offset x; the last argument is false in right-to-left
        // layouts, so the horizontal alignment follows the layout direction.
        fun getX () = u5.b_2.l(
            anchorBounds.left + offset.x,
            popupContentSize.width,
            windowSize.width,
            layoutDirection == LayoutDirection.Ltr,
        )
        // Vertical placement always passes true, since the layout direction does not affect the
        // vertical axis.
        fun getY () = u5.b_2.l(
            anchorBounds.top + offset.y,
            popupContentSize.height,
            windowSize.height,
            true,
        )
        // The callback receives the offset that was used, not the final position, together with
        // the popup's bounds at that position.
        return IntOffset(getX(), getY()).also {
            onPositioned?.invoke(offset, IntRect(it, popupContentSize))
        }
    }
}
