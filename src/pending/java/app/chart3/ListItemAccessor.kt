package app.chart3

/**
 * Reads the item at the given index (failing for an index out of range) and always returns null.
 */
class ListItemAccessor(
    @JvmField
    val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The read is kept only for its bounds check.
        items[index]
        return null
    }
}
