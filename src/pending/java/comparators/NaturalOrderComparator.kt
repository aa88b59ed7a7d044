/*
 * Compares Comparable values in natural order when order is 0 and in reverse otherwise; reversed()
 * swaps between the two shared instances instead of allocating.
 */
package comparators

class NaturalOrderComparator internal constructor(
    private val order: Int
) : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when (order) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    override fun reversed(): Comparator<Comparable<Any>> = when (order) {
        0 -> REVERSED
        else -> NATURAL
    }

    companion object {
        val NATURAL = NaturalOrderComparator(0)
        val REVERSED = NaturalOrderComparator(1)
    }
}
