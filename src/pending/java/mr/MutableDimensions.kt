/*
 * Holds four side sizes in dp that can be overwritten in place.
 */
package mr

data class MutableDimensions(
    override var startDp: Float,
    override var topDp: Float,
    override var endDp: Float,
    override var bottomDp: Float
) : Dimensions {

    override fun copyFrom(other: Dimensions) {
        // Casts, so any other Dimensions implementation throws ClassCastException.
        other as MutableDimensions
        val (newStartDp, newTopDp, newEndDp, newBottomDp) = other
        startDp = newStartDp
        topDp = newTopDp
        endDp = newEndDp
        bottomDp = newBottomDp
    }

    /**
     * For example, (4f, 8f) sets start and end to 4 and top and bottom to 8.
     */
    constructor(xDp: Float, yDp: Float) : this(xDp, yDp, xDp, yDp)
}
