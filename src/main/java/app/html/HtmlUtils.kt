/*
 * Reads an HTML archive entry into a string and supplies path, byte and element checks. The path
 * helpers fold separators and dot segments. The byte helpers test prefixes and decode UTF-16 after
 * a byte order mark. The element helpers classify jsoup elements by tag name and attributes. No
 * state changes after initialization, so the methods can be called in any order.
 */
package app.html

import app.reader.document.ByteReader
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.InvalidEncoding
import org.jsoup.nodes.Element
import java.util.Locale

internal object HtmlUtils {
    // Returns null when reading fails with an IllegalArgumentException; the reader is closed in every case.
    suspend fun readHtmlEntry(reader: ByteReader): String? =
        try {
            // The read is capped at 16777216 bytes (16 MiB).
            val bytes: ByteArray = reader.readAllBounded(16777216, "html_archive_entry_bytes")
            // decodeToString reads the bytes as UTF-8 and puts the replacement character in place
            // of malformed sequences instead of throwing.
            bytes.decodeToString()
        } catch (e: IllegalArgumentException) {
            null
        } finally {
            reader.close()
        }

    fun normalizePath(value: String): String {
        val normalized: String = value.replace('\\', '/')
        val segments: MutableList<String> = mutableListOf()
        // Leading slashes are trimmed after backslashes become slashes, so \a\.\b\..\c yields
        // "a/c".
        for (segment: String in normalized.trimStart('/').split('/')) {
            when (segment) {
                "", "." -> Unit
                ".." -> if (segments.isNotEmpty()) {
                    segments.removeAt(index = segments.lastIndex)
                } else {
                    // A ".." with nothing left to pop would climb above the root, so the whole
                    // result becomes "", e.g. "../x" gives "".
                    return ""
                }

                else -> segments += segment
            }
        }
        return segments.joinToString(separator = "/")
    }

    fun joinPath(base: String, relative: String): String =
        normalizePath(if (base.isBlank()) relative else "$base/$relative")

    /**
     * "", "a//b" and "a/" all fail because they contain a blank segment, while "a/b" passes.
     */
    fun isSafePath(value: String): Boolean =
        !value.contains('\\') &&
            !value.startsWith('/') &&
            value.split('/').all { segment -> segment != ".." && segment.isNotBlank() }

    fun startsWithBytes(value: ByteArray, prefix: ByteArray): Boolean =
        value.size >= prefix.size && prefix.indices.all { index -> value[index] == prefix[index] }

    // The first two bytes (the byte order mark) are skipped.
    fun decodeUtf16(bytes: ByteArray, bigEndian: Boolean): String {
        val payloadBytes: Int = bytes.size - 2
        // An odd payload, e.g. 7 bytes in total and so 5 after the mark, cannot form whole 16-bit
        // code units.
        if (payloadBytes % 2 != 0) {
            throw PublicationParseException(
                InvalidEncoding(encodingHint = "html_utf16"),
            )
        }
        val builder: StringBuilder = StringBuilder(payloadBytes / 2)
        for (index: Int in 2 until bytes.size step 2) {
            val first: Int = bytes[index].toInt() and 0xff
            val second: Int = bytes[index + 1].toInt() and 0xff
            // Bytes 0x00 0x41 give 'A' when big-endian and 0x4100 when little-endian. Surrogate
            // halves are appended one at a time, so pairs come through intact.
            val codeUnit: Int = if (bigEndian) {
                (first shl 8) or second
            } else {
                (second shl 8) or first
            }
            builder.append(codeUnit.toChar())
        }
        return builder.toString()
    }

    fun isHidden(element: Element): Boolean =
        element.getTagName() in UNSUPPORTED_TAGS ||
            element.attr("aria-hidden").equals("true", ignoreCase = true) ||
            element.attr("role").equals("navigation", ignoreCase = true) ||
            element.attr("style").replace(" ", "")
                .lowercase(Locale.ROOT)
                .let { style: String -> "display:none" in style || "visibility:hidden" in style }

    /**
     * Drops any namespace prefix and lowercases, so "xhtml:P" gives "p"; a name with no colon is
     * kept whole.
     */
    fun Element.getTagName(): String =
        tag().name.substringAfter(':').lowercase(Locale.ROOT)

    val BLOCK_TAGS: Set<String> = setOf(
        "address",
        "article",
        "aside",
        "blockquote",
        "caption",
        "dd",
        "div",
        "dl",
        "dt",
        "figcaption",
        "figure",
        "footer",
        "h1",
        "h2",
        "h3",
        "h4",
        "h5",
        "h6",
        "header",
        "hr",
        "li",
        "main",
        "nav",
        "ol",
        "p",
        "pre",
        "section",
        "table",
        "ul",
    )

    /**
     * "nav" is also in BLOCK_TAGS, yet isHidden reports it hidden because this set is checked
     * there.
     */
    private val UNSUPPORTED_TAGS: Set<String> = setOf(
        "script",
        "style",
        "noscript",
        "template",
        "iframe",
        "object",
        "embed",
        "form",
        "canvas",
        "svg",
        "head",
        "nav",
    )
}
