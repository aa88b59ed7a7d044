/*
 * Shared CSS text helpers: normalizeValue trims, lowercases and collapses whitespace runs to one
 * space, throwing TooLarge when the result exceeds 256 characters, so '  Bold   Italic ' becomes
 * 'bold italic'. parseSelector splits one compound selector into an element, the first id and all
 * classes, so 'p.note#x' gives p, x and [note], while '*' or a blank element gives none.
 */
package epub

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.TooLarge

object CssText {
    val WHITESPACE_PATTERN = Regex("""\s+""")
    private val ID_PATTERN = Regex("""#([a-zA-Z_][a-zA-Z0-9_-]*)""")
    private val CLASS_PATTERN = Regex("""\.([a-zA-Z_][a-zA-Z0-9_-]*)""")

    fun normalizeValue(value: String): String {
        val normalized = value.trim()
            .lowercase()
            .replace(WHITESPACE_PATTERN, " ")
        if (normalized.length > 256) throw PublicationParseException(TooLarge("epub_css_value"))
        return normalized
    }

    fun parseSelector(selector: String): CompoundSelector {
        val idMatch = ID_PATTERN.find(selector)
        val id = idMatch?.groupValues?.get(1)
        val classes = CLASS_PATTERN.findAll(selector)
            .map { it.groupValues[1] }
            .toList()

        val elementToken = selector
            .takeWhile { it != '.' && it != '#' }
        val element = elementToken.takeIf { it.isNotBlank() && it != "*" }
        return CompoundSelector(elementName = element, id = id, classes = classes)
    }
}
