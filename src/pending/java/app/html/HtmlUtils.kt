package app.html

import app.io.readChunks
import app.reader.document.ByteReader
import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.InvalidEncoding
import markup.XmlElement
import java.util.Locale

internal object HtmlUtils {
    // Returns null when reading fails with an IllegalArgumentException; the reader is closed in every case.
    suspend fun readHtmlEntry(reader: ByteReader): String? =
        try {
            val bytes: ByteArray = reader.readChunks(16777216, "html_archive_entry_bytes")
            bytes.decodeToString()
        } catch (e: IllegalArgumentException) {
            null
        } finally {
            reader.close()
        }

    fun normalizePath(value: String): String {
        val normalized: String = value.replace('\\', '/')
        val segments: MutableList<String> = mutableListOf()
        for (segment: String in normalized.trimStart('/').split('/')) {
            when (segment) {
                "", "." -> Unit
                ".." -> if (segments.isNotEmpty()) {
                    segments.removeAt(index = segments.lastIndex)
                } else {
                    return ""
                }

                else -> segments += segment
            }
        }
        return segments.joinToString(separator = "/")
    }

    fun joinPath(base: String, relative: String): String =
        normalizePath(if (base.isBlank()) relative else "$base/$relative")

    fun isSafePath(value: String): Boolean =
        !value.contains('\\') &&
            !value.startsWith('/') &&
            value.split('/').all { segment -> segment != ".." && segment.isNotBlank() }

    fun startsWithBytes(value: ByteArray, prefix: ByteArray): Boolean =
        value.size >= prefix.size && prefix.indices.all { index -> value[index] == prefix[index] }

    // The first two bytes (the byte order mark) are skipped.
    fun decodeUtf16(bytes: ByteArray, bigEndian: Boolean): String {
        val payloadBytes: Int = bytes.size - 2
        if (payloadBytes % 2 != 0) {
            throw PublicationParseException(
                InvalidEncoding(location = "html_utf16"),
            )
        }
        val builder: StringBuilder = StringBuilder(payloadBytes / 2)
        for (index: Int in 2 until bytes.size step 2) {
            val first: Int = bytes[index].toInt() and 0xff
            val second: Int = bytes[index + 1].toInt() and 0xff
            val codeUnit: Int = if (bigEndian) {
                (second shl 8) or first
            } else {
                (first shl 8) or second
            }
            builder.append(codeUnit.toChar())
        }
        return builder.toString()
    }

    fun isHidden(element: XmlElement): Boolean =
        element.getTagName() in UNSUPPORTED_TAGS ||
            element.attr("aria-hidden").equals("true", ignoreCase = true) ||
            element.attr("role").equals("navigation", ignoreCase = true) ||
            element.attr("style").replace(" ", "")
                .lowercase(Locale.ROOT)
                .let { style: String -> "display:none" in style || "visibility:hidden" in style }

    fun XmlElement.getTagName(): String =
        tag.name.substringAfter(':').lowercase(Locale.ROOT)

    val BLOCK_TAGS: Set<String> = setOf(
        "address",
        "article",
        "aside",
        "blockquote",
        "caption",
        "dd",
        "div",
        "",
        "",
        "figcaption",
        "figure",
        "footer",
        "",
        "",
        "",
        "",
        "",
        "",
        "header",
        "",
        "",
        "main",
        "nav",
        "",
        "",
        "",
        "section",
        "table",
        "",
    )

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
