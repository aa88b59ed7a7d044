package ui.size

/**
 * An optionally unresolved 2D dimension.
 *
 * @property width dimension scaling in the horizontal plane.
 * @property height dimension scaling in the vertical plane.
 */
class Size2(
    val width: Dimension,
    val height: Dimension,
) {

    /**
     * Sizes are equal when both dimensions are equal, using Px value equality and Undefined
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // The 31 multiplier makes order matter, so swapping width and height usually changes the
        // hash.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        /**
         * Undefined size, this is the sentinel value to represent an undefined size.
         */
        val UNDEFINED: Size2 = Size2(Undefined, Undefined)
    }
}
