package ui.size

/**
 * Represents an undefined [Dimension]. If an entire [Size2] is undefined, both width and
 * height will be [Undefined].
 */
object Undefined : Dimension() {

    /**
     * As an object, Undefined is a single shared instance and compares by identity.
     */
    override fun toString(): String = "Dimension.Undefined"
}
