/*
 * Implements DraggableAnchors over a plain map from anchor to position, answering every query by a
 * linear scan of the entries. Equality and hash depend only on the map, so two instances holding
 * equal maps compare equal.
 */
package app.ui.anchor

/**
 * [DraggableAnchors] backed by a [Map] from anchor to position.
 */
internal class MapDraggableAnchors<T>(
    val anchors: Map<T, Float>,
) : DraggableAnchors<T> {
    override fun closestAnchor(position: Float): T? {
        return anchors.minByOrNull { kotlin.math.abs(position - it.value) }?.key
    }

    override fun closestAnchor(
        position: Float,
        searchUpwards: Boolean,
    ): T? {
        return anchors
            .minByOrNull {
                // Distance counts only in the search direction: with searchUpwards, position 10
                // and anchors at 5 and 20, the anchor at 5 scores -5 and the one at 20 scores 10.
                val offset = if (searchUpwards) it.value - position else position - it.value
                // Anchors behind the search direction score infinity, so 20 wins above. If every
                // anchor is behind, all tie at infinity and the first entry is returned.
                if (offset < 0) Float.POSITIVE_INFINITY else offset
            }?.key
    }

    /**
     * An empty map gives NaN rather than null, as positionOf does for an unknown anchor.
     */
    override fun minAnchor(): Float = anchors.values.minOrNull() ?: Float.NaN

    override fun positionOf(value: T): Float = anchors[value] ?: Float.NaN

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false

        return anchors == other.anchors
    }

    override fun hashCode(): Int = anchors.hashCode() * 31

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
