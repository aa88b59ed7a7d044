/*
 * Guards markup and JSON parsing with size limits, throwing PublicationParseException with a
 * TooLarge kind when a limit is crossed. For markup, a cheap hand-written tag scan first bounds
 * the tag count and an approximate stack of open elements, so huge or deeply nested input fails
 * before the library parser builds a tree. The parsed document is then walked again to check its
 * real node count and depth. JSON text is only scanned, not parsed, for container count and
 * nesting.
 */
package publication.parse

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.MalformedDocument
import importing.TooLarge
import org.jsoup.nodes.Document
import org.jsoup.nodes.Node
import org.jsoup.parser.Parser
import kotlin.math.min

internal object MarkupLimits {
    fun parseMarkup(text: String): Document = parseMarkupWith(text, Parser.htmlParser(), xmlMode = false)

    fun parseMarkupWith(
        text: String,
        settings: Parser,
        xmlMode: Boolean
    ): Document {
        fun fail(kind: String): Nothing = throw PublicationParseException(TooLarge(kind))
        if (text.length > 8_000_000) fail("markup_characters")
        // Pre-scan the tags to bound element count and nesting depth before the real parse.
        val open = mutableListOf<String>()
        var elements = 0
        var index = 0
        while (index < text.length) {
            val start = text.indexOf('<', index)
            if (start < 0) break
            if (text.startsWith("<!--", start)) {
                // An unterminated comment or CDATA section swallows the rest of the text, which
                // ends the scan.
                index = text.indexOf("-->", start + 4).let { if (it < 0) text.length else it + 3 }
                continue
            }
            if (text.startsWith("<![CDATA[", start)) {
                index = text.indexOf("]]>", start + 9).let { if (it < 0) text.length else it + 3 }
                continue
            }
            var cursor = start + 1
            val terminal = text.getOrNull(cursor) == '/'
            if (terminal) cursor += 1
            val nameStart = cursor
            while (cursor < text.length && (text[cursor].isLetterOrDigit() || text[cursor] in ":_-")) cursor += 1
            // A '<' not followed by a name starting with a letter, as in 'a < b', '<!DOCTYPE' or
            // '<1a', is treated as text, and scanning resumes after it.
            if (cursor == nameStart || !text[nameStart].isLetter()) {
                index = maxOf(start + 1, cursor)
                continue
            }
            val name = text.substring(nameStart, cursor).lowercase()
            // Move to the closing '>' while ignoring quoted attribute values.
            var quote: Char? = null
            while (cursor < text.length) {
                val character = text[cursor]
                if (quote == null) {
                    if (character == '\'' || character == '"') quote = character
                    else if (character == '>') break
                } else if (character == quote) quote = null
                cursor += 1
            }
            // Closing tags count toward the limit too, so about 125,000 open/close pairs reach it.
            elements += 1
            if (elements > 250_000) fail("markup_nodes")
            if (terminal) {
                // A closing tag pops everything down to the nearest open element of that name. A
                // closing tag with no match is ignored.
                val match = open.indexOfLast { it == name }
                if (match >= 0) repeat(open.size - match) { open.removeAt(open.lastIndex) }
            } else {
                // The character just before '>' decides '/>' self-closing. In HTML mode, void
                // elements such as br never enter the stack.
                val selfClosed = text.getOrNull(cursor - 1) == '/' || (!xmlMode && name in VoidElements)
                if (!selfClosed) {
                    if (!xmlMode) {
                        // HTML elements that are closed implicitly by a following element of the same kind,
                        // unless a boundary element lies in between.
                        val ancestors = when (name) { "tr" -> setOf("tr"); "td", "th" -> setOf("td", "th"); "dt", "dd" -> setOf("dt", "dd"); "li" -> setOf("li"); "p" -> setOf("p"); "option" -> setOf("option"); else -> emptySet() }
                        val immediate = when (name) { "tr" -> setOf("table", "tbody", "thead", "tfoot"); "td", "th" -> setOf("tr"); "dt", "dd" -> setOf("dl"); "li" -> setOf("ul", "ol"); "option" -> setOf("select", "datalist"); else -> emptySet() }
                        fun lastAt(targets: Set<String>): Int = open.indices.lastOrNull { targets.contains(open[it]) } ?: -1
                        val compatible = lastAt(ancestors)
                        val active = lastAt(immediate)
                        // Example: with open [ul, li], a new li finds its sibling at index 1 above
                        // the ul at 0, so the old li is popped. With [li, ul], the ul shields the
                        // li and nesting grows.
                        if (compatible > active) repeat(open.size - compatible) { open.removeAt(open.lastIndex) }
                        if (name in BlockElements) { val paragraph = open.indexOfLast { it == "p" }; if (paragraph >= 0) repeat(open.size - paragraph) { open.removeAt(open.lastIndex) } }
                    }
                    open += name
                    // More than 252 open elements fails here, before the library parser runs.
                    if (open.size > 252) fail("markup_depth")
                    // Script and style content is raw text; jump to the matching closing tag.
                    if (!xmlMode && name in setOf("script", "style")) {
                        val closeIndex = text.indexOf("</$name", cursor + 1, ignoreCase = true)
                        if (closeIndex >= 0) {
                            // Resuming at the closing tag lets the next iteration pop the raw-text
                            // element. Without a closing tag, the content is scanned as ordinary
                            // markup.
                            index = closeIndex
                            continue
                        }
                    }
                }
            }
            index = min(cursor + 1, text.length)
        }
        // Library failures become MalformedDocument, while limit errors raised during parsing
        // propagate unchanged.
        val document = try { settings.parseInput(text, "") }
        catch (error: PublicationParseException) { throw error }
        catch (error: Exception) { throw PublicationParseException(MalformedDocument()) }
        // The walk uses an explicit stack so a deep tree cannot overflow the call stack. The
        // document itself counts as the first node, at depth 0.
        val traversal = ArrayDeque<Pair<Node, Int>>().apply { addLast(document to 0) }
        var nodes = 0
        while (traversal.isNotEmpty()) {
            val (node, depth) = traversal.removeLast()
            nodes += 1
            if (nodes > 250_000) fail("markup_nodes")
            if (depth > 256) fail("markup_depth")
            node.childNodes().forEach { traversal.addLast(it to depth + 1) }
        }
        return document
    }

    fun checkJsonLimits(text: String) {
        fun fail(kind: String): Nothing = throw PublicationParseException(TooLarge(kind))
        if (text.length > 8_000_000) fail("json_characters")
        // Only objects and arrays are counted. Quotes toggle string mode, so brackets inside
        // strings, including after escaped quotes, are ignored. Example: '[1,["]"]]' reaches depth
        // 2 with two values.
        var depth = 0; var values = 0; var inString = false; var escaped = false
        text.forEach { character ->
            if (inString) { if (escaped) escaped = false else if (character == '\\') escaped = true else if (character == '"') inString = false }
            else when (character) {
                '"' -> inString = true
                '{', '[' -> { depth += 1; values += 1; if (depth > 192) fail("json_depth"); if (values > 250_000) fail("json_nodes") }
                '}', ']' -> depth -= 1
            }
        }
    }

    /**
     * In the HTML pre-scan, opening any of these closes an open p.
     */
    private val BlockElements = setOf("p", "div", "section", "article", "main", "aside", "header", "footer", "ul", "ol", "li", "dl", "dt", "dd", "table", "blockquote", "pre", "h1", "h2", "h3", "h4", "h5", "h6")
    private val VoidElements = setOf("area", "base", "br", "col", "embed", "hr", "img", "input", "link", "meta", "param", "source", "track", "wbr")
}
