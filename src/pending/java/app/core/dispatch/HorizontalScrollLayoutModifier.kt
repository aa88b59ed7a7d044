/*
 * Lays out a text field's content so that it can scroll sideways. Content at least as wide as the
 * available width is measured with unbounded width. The reported width is capped at the maximum
 * width. During placement the scroller position is updated with the viewport and content widths,
 * and the content is shifted left by the current offset. For example, content 500 wide in a 300
 * viewport, at offset 120, is placed at x -120.
 */
package app.core.dispatch

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

internal data class HorizontalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextLayoutResultProxy?
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Text wider than the available space is measured unbounded so it can scroll.
        val childConstraints = if (measurable.maxIntrinsicWidth(constraints.maxHeight) < constraints.maxWidth) {
            constraints
        } else {
            constraints.copy(maxWidth = Constraints.Infinity)
        }

        val placeable = measurable.measure(childConstraints)

        val width = placeable.width.coerceAtMost(constraints.maxWidth)
        val height = placeable.height

        val measureScope = this
        // The scroller update happens during placement, so it sees the final widths and the latest
        // text layout each time layout is placed.
        val placement: Placeable.PlacementScope.() -> Unit = {
            scrollerPosition.update(
                cursorOffset,
                transformedText,
                textLayoutResultProvider(),
                measureScope.layoutDirection,
                width,
                placeable.width
            )
            placeable.placeRelative(-scrollerPosition.offset.roundToInt(), 0)
        }
        // placeRelative mirrors the shift in right-to-left layouts.
        return layout(width, height, emptyMap(), placement)
    }
}
