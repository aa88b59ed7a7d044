/*
 * Fold step that joins element strings with ", ", adding no separator before the first element.
 */
package filters

class ElementJoiner : (String, Element) -> String {
    override fun invoke(acc: String, element: Element): String = when {
        acc.isEmpty() -> element.toString()
        else -> "$acc, $element"
    }

    companion object {
        val JOINER = ElementJoiner()
    }
}
