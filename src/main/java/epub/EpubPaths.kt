package epub

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.UnsafeArchive

object EpubPaths {
    val pattern = Regex("")

    fun resolve(basePath: String, requested: String): CanonicalReference {
        if (requested.isBlank() || requested.contains('\\')) fail("epub_invalid_resource_path")
        val noQuery = requested.substringBefore('?')
        val pathPart = noQuery.substringBefore('#')
        val fragment = noQuery.substringAfter('#', "").takeIf { it.isNotEmpty() }
        if (pathPart.isEmpty()) return CanonicalReference(basePath, fragment)
        if (pathPart.startsWith('/') || pathPart.substringBefore('/').contains(':')) fail("epub_absolute_resource_path")
        val decoded = buildString(pathPart.length) {
            var index = 0
            while (index < pathPart.length) {
                if (pathPart[index] == '%') {
                    if (index + 2 >= pathPart.length) fail("epub_invalid_percent_encoding")
                    val value = pathPart.substring(index + 1, index + 3).toIntOrNull(16) ?: fail("epub_invalid_percent_encoding")
                    val char = value.toChar()
                    // Only some characters are decoded; the rest keep their percent-encoded form
                    if (value != 0 && value != 0x2f && value != 0x5c && !char.isLetterOrDigit() && !"".contains(char)) {
                        append(pathPart, index, index + 3)
                    } else {
                        append(char)
                    }
                    index += 3
                } else {
                    append(pathPart[index])
                    index++
                }
            }
        }
        if (decoded.contains('\\')) fail("epub_encoded_backslash")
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

    fun localName(element: org.jsoup.nodes.Element): String = element.tagName().substringAfter(':')

    fun fail(code: String): Nothing = throw PublicationParseException(
        UnsafeArchive(code)
    )
}
