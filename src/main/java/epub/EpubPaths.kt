/*
 * Resolves a resource reference against the path of the document that contains it. It decodes some
 * percent escapes and collapses dot segments. It rejects unsafe forms through fail, which throws
 * PublicationParseException with a code.
 */
package epub

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.UnsafeArchive

object EpubPaths {
    val pattern = Regex("")

    fun resolve(basePath: String, requested: String): CanonicalReference {
        if (requested.isBlank() || requested.contains('\\')) fail("epub_invalid_resource_path")
        // The query is cut first, so "a.xhtml#f?x" yields fragment "f", while "a.xhtml?x#f" loses
        // its fragment.
        val noQuery = requested.substringBefore('?')
        val pathPart = noQuery.substringBefore('#')
        val fragment = noQuery.substringAfter('#', "").takeIf { it.isNotEmpty() }
        // A fragment-only reference such as "#n1" returns basePath unchanged.
        if (pathPart.isEmpty()) return CanonicalReference(basePath, fragment)
        // Rejects rooted paths and a first segment containing a colon, such as a URI scheme.
        if (pathPart.startsWith('/') || pathPart.substringBefore('/').contains(':')) fail("epub_absolute_resource_path")
        val decoded = buildString(pathPart.length) {
            var index = 0
            while (index < pathPart.length) {
                if (pathPart[index] == '%') {
                    if (index + 2 >= pathPart.length) fail("epub_invalid_percent_encoding")
                    val value = pathPart.substring(index + 1, index + 3).toIntOrNull(16) ?: fail("epub_invalid_percent_encoding")
                    // A non-ASCII character is encoded as its UTF-8 bytes, so its continuation bytes are decoded with it
                    var end = index + 3
                    if (value >= 0x80) while (end + 2 < pathPart.length && pathPart[end] == '%' && pathPart.substring(end + 1, end + 3).toIntOrNull(16) in 0x80..0xbf) end += 3
                    val text = String(ByteArray((end - index) / 3) { pathPart.substring(index + 3 * it + 1, index + 3 * it + 3).toInt(16).toByte() }, Charsets.UTF_8)
                    val char = text[0]
                    // Only some characters are decoded; the rest keep their percent-encoded form
                    if (value != 0 && value != 0x2f && value != 0x5c && !char.isLetterOrDigit() && !"".contains(char)) {
                        append(pathPart, index, end)
                    } else {
                        append(text)
                    }
                    index = end
                } else {
                    append(pathPart[index])
                    index++
                }
            }
        }
        // Reached when "%5C" was decoded.
        if (decoded.contains('\\')) fail("epub_encoded_backslash")
        // Starts from basePath's directory: "OEBPS/text/ch1.xhtml" with "../img/a.png" gives
        // "OEBPS/img/a.png", and empty or "." segments disappear.
        val segments = basePath.substringBeforeLast('/', "").split('/').filter { it.isNotEmpty() }.toMutableList()
        decoded.split('/').forEach { segment ->
            when (segment) {
                "", "." -> Unit
                ".." -> if (segments.isEmpty()) fail("epub_resource_traversal") else segments.removeAt(segments.lastIndex)
                else -> segments += segment
            }
        }
        if (segments.isEmpty()) fail("epub_invalid_resource_path")
        return CanonicalReference(segments.joinToString("/"), fragment)
    }

    /**
     * Drops any namespace prefix; a name without a colon is returned whole.
     */
    fun localName(element: org.jsoup.nodes.Element): String = element.tagName().substringAfter(':')

    /**
     * Returns Nothing, so calls can end elvis expressions and when branches.
     */
    fun fail(code: String): Nothing = throw PublicationParseException(
        UnsafeArchive(code)
    )
}
