/*
 * Matches one jsoup element against an optional tag name, an optional exact id and a list of
 * classes, all of which must be present.
 */
package epub

data class CompoundSelector(
    val elementName: String?,
    val id: String?,
    val classes: List<String>
) {
    fun matches(element: org.jsoup.nodes.Element): Boolean {
        if (id != null && element.attr("id") != id) return false
        if (!classes.all(element::hasClass)) return false
        // Tag names compare case-insensitively after any prefix up to the first colon is dropped.
        if (elementName != null && !element.tagName().substringAfter(':').equals(elementName, ignoreCase = true)) return false
        return true
    }
}
