/*
 * Splits one markup string into pieces, each ending just after a closing </html> tag, and yields
 * them lazily. A cursor scans tag by tag, jumping over comments, CDATA and the bodies of style and
 * script elements. Quote tracking keeps a '>' inside an attribute value from ending a tag.
 * Leftover text after the last </html> becomes a final piece unless blank. The cancel callback
 * runs every 1024 scan steps, and too many html closings raise a parse exception.
 */
package mobi

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.TooLarge

internal object HtmlChunkSplitter {
    // Yields the markup in chunks ending after each closing </html> tag; comments, CDATA and
    // style/script bodies are skipped while scanning.
    fun split(
        html: String,
        cancelCheck: () -> Unit,
    ): Sequence<String> = sequence {
        var chunkStart = 0
        var cursor = 0
        var htmlElements = 0
        var scanned = 0

        while (cursor < html.length) {
            scanned++
            if (scanned % 1024 == 0) cancelCheck()
            val tagStart = html.indexOf('<', cursor)
            if (tagStart < 0) break
            // An unterminated comment or CDATA section consumes the rest of the input.
            if (html.startsWith("<!--", tagStart) || html.startsWith("<![CDATA[", tagStart)) {
                val endMarker = if (html.startsWith("<!--", tagStart)) "-->" else "]]>"
                val commentEnd = html.indexOf(endMarker, tagStart + 4)
                cursor = if (commentEnd < 0) html.length else commentEnd + endMarker.length
                continue
            }

            var index = tagStart + 1
            val closing = html.getOrNull(index) == '/'
            if (closing) index++
            val nameStart = index
            while (index < html.length && (html[index].isLetterOrDigit() || html[index] in ":_-")) {
                index++
            }
            // A '<' with no tag name after it, such as "<!DOCTYPE" or "< ", is treated as text,
            // and scanning resumes one character later.
            if (index == nameStart) {
                cursor = tagStart + 1
                continue
            }
            val tagName = html.substring(nameStart, index).lowercase()
            var quote: Char? = null
            while (index < html.length) {
                val character = html[index]
                if (quote != null) {
                    if (character == quote) quote = null
                } else if (character == '\'' || character == '"') {
                    quote = character
                } else if (character == '>') {
                    break
                }
                index++
            }
            // A tag with no closing '>' ends the scan; the text from chunkStart on is still
            // yielded below.
            if (index == html.length) break
            if (!closing && tagName in setOf("style", "script")) {
                // The cursor lands on the start of the matching closing tag, which the next pass
                // reads as an ordinary closing tag.
                val elementEnd = html.indexOf("</$tagName", index + 1, ignoreCase = true)
                cursor = if (elementEnd < 0) html.length else elementEnd
                continue
            }
            cursor = index + 1
            if (closing && tagName == "html") {
                // The post-increment compares the old count, so the exception fires on the 2001st
                // </html>, after 2000 pieces were yielded.
                if (htmlElements++ >= 2_000) {
                    throw PublicationParseException(TooLarge(limitCode = "kindle_documents"))
                }
                yield(html.substring(chunkStart, cursor))
                chunkStart = cursor
            }
        }
        if (chunkStart < html.length) {
            val final = html.substring(chunkStart)
            if (final.isNotBlank()) yield(final)
        }
    }
}
