package geometry2

import kotlin.math.max

class Margins(
    var left: Float = 0f,
    var top: Float = 0f,
    var right: Float = 0f,
    var bottom: Float = 0f
) {

    /**
     * Combine the two instances, keeping the larger value for each margin
     */
    fun mergeMax(other: Margins) {
        // Each side is compared on its own, so the result may mix values from both instances.
        left = max(left, other.left)
        top = max(top, other.top)
        right = max(right, other.right)
        bottom = max(bottom, other.bottom)
    }
}
