/*
 * Predicate that accepts every Element except Excluded instances.
 */
package filters

object NotInstanceFilter : (Element) -> Boolean {
    override fun invoke(element: Element): Boolean = element !is Excluded
}
