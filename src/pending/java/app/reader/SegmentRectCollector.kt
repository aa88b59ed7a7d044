/*
 * Callback that takes a segment's layout coordinates and stores one rectangle for pageIndex into
 * segmentRects. The rectangle is measured against the layout currently held in currentSegment.
 */
package app.reader

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/** Records a segment's bounds relative to the tracked layout, inset vertically by [pageOffset], under [pageIndex]. */
class SegmentRectCollector(
    val segmentRects: v1.z_2<Int, Rect>,
    val pageIndex: Int,
    val pageOffset: Float,
    val currentSegment: j1.q1_2<LayoutCoordinates?>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(segment: LayoutCoordinates) {
        // Nothing is recorded while the held layout is null or detached.
        val cur: LayoutCoordinates? = currentSegment.value?.takeIf { it.isAttached }
        if (cur != null) {
            val start = cur.localPositionOf(segment, Offset.Zero)
            // For y 100, height 50 and pageOffset 10, the stored top is 110 and the bottom 140;
            // the width equals the segment's width.
            segmentRects.put(
                pageIndex,
                Rect(
                    start.x,
                    start.y + pageOffset,
                    start.x + segment.size.width,
                    start.y + segment.size.height - pageOffset,
                )
            )
        }
    }
}
