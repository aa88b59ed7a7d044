package app.reader.paging

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.ui.geometry.Offset

/** State configuration for a swipe start/end edge. */
data class Edge(
    val top: Offset,
    val bottom: Offset,
) {
    /** Horizontal midpoint of [top] and [bottom]. */
    val center: Float = (bottom.x + top.x) * 0.5f

    /**
     * Saver packs top and bottom into vector slots v1 to v4 in the order top x, top y, bottom x,
     * bottom y. For example, top (1, 2) and bottom (3, 4) become (1, 2, 3, 4), and center is (3 +
     * 1) * 0.5 = 2.
     */
    companion object {
        /** Converts an edge to and from its four animated coordinates. */
        val Saver: TwoWayConverter<Edge, AnimationVector4D> = TwoWayConverter(
            convertToVector = { AnimationVector4D(it.top.x, it.top.y, it.bottom.x, it.bottom.y) },
            convertFromVector = { Edge(Offset(it.v1, it.v2), Offset(it.v3, it.v4)) },
        )

        /** Both sides at the offset visibility threshold. */
        val Unspecified: Edge = Edge(
            top    = Offset.VisibilityThreshold,
            bottom = Offset.VisibilityThreshold,
        )
    }
}
