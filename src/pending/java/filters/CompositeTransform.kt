/*
 * Chains two Element.Short values: folds visit first's elements before second's, and all holds
 * only if both parts satisfy the predicate.
 */
package filters

internal class CompositeTransform(
    private val first: Element.Short,
    private val second: Element.Short,
) : Element.Short {
    /**
     * The fold result of first seeds the fold over second.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        second.fold(first.fold(initial, operation), operation)

    override fun all(predicate: (Element) -> Boolean): Boolean =
        first.all(predicate) &&
            second.all(predicate)

    override fun equals(other: Any?): Boolean =
        other is CompositeTransform &&
            first == other.first &&
            second == other.second

    /**
     * Order-sensitive: swapping first and second generally changes the hash.
     */
    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    /**
     * Renders the elements joined by ", " inside brackets.
     */
    override fun toString(): String = "[${fold("", ElementJoiner.JOINER)}]"
}
