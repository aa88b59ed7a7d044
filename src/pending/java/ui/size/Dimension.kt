package ui.size

/**
 * A descriptor that can express a resolved pixel size or an undefined size.
 */
sealed class Dimension {
    /**
     * A fixed pixel dimension.
     *
     * @property px must be > 0
     */
    class Px(val px: Int) : Dimension() {

        /**
         * Zero and negative values are rejected here, so every Px holds a positive pixel count.
         */
        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is Px && px == other.px)
        }

        override fun hashCode(): Int = px

        override fun toString(): String = "$px"
    }
}
