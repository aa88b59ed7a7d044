package docx

import com.aldario.ralvilin.reader.ports.PublicationParseException
import epub.trimBlankEdges
import importing.MalformedDocument
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser
import publication.parse.TextSegmentBuilder
import publication.parse.MarkupLimits
import reader.domain.model.TextStyle
import java.util.Locale

fun parseXml(content: String): Element {
    return try {
        val root = MarkupLimits.parseMarkupWith(
            content,
            settings = Parser.xmlParser(),
            xmlMode = true,
        ).children().firstOrNull()
            ?: failParse()
        root
    } catch (error: PublicationParseException) {
        throw error
    } catch (error: Exception) {
        failParse()
    }
}

// All descendants of the element, without the element itself.
fun parseChildElements(root: Element): List<Element> = root.allElements.drop(1)

// Looks the attribute up with and without the "w:" prefix; the first non-blank value wins.
fun Element.wordAttribute(name: String): String? {
    // The third form covers lowercased names such as "numid", which the markup spells as
    // "w:numId".
    val candidates = listOf("w:$name", name, "w:${javaNameFor(name)}")
    return candidates.firstNotNullOfOrNull { attr(it).takeUnless { value -> value.isNullOrBlank() } }
}

private fun javaNameFor(name: String): String {
    return when (name) {
        "abstractnumid" -> "abstractNumId"
        "styleid" -> "styleId"
        "numid" -> "numId"
        else -> name
    }
}

fun Element.isToggleOn(): Boolean {
    val value = wordAttribute("val")?.lowercase(Locale.ROOT)
    // A missing or blank "val" counts as on, so a bare bold or italic element enables the style.
    return value !in listOf("0", "false", "off", "none")
}

fun Element.localName(): String = tagName().substringAfterLast(':').lowercase(Locale.ROOT)

fun failParse(): Nothing = throw PublicationParseException(MalformedDocument())

// Collects the styled text of all runs under the element, skipping deleted and moved-away runs.
fun parseTextRunLogic(paragraph: Element) = TextSegmentBuilder().run {
    // A run is dropped if any ancestor is a deletion or a moved-from range, so tracked removals do
    // not appear in the text.
    val runs = parseChildElements(paragraph).filter { element ->
        element.localName() == "r" &&
            generateSequence(element.parent()) { it.parent() }.none { it.localName() == "del" } &&
            generateSequence(element.parent()) { it.parent() }.none { it.localName() == "movefrom" }
    }
    for (textRun in runs) {
        val text = parseChildElements(textRun).flatMap { child ->
            when (child.localName()) {
                "t", "deltext" -> listOf(child.wholeText())
                "tab" -> listOf("\t")
                "cr", "br" -> listOf("\n")
                else -> emptyList()
            }
        }.joinToString("")
        if (text.isEmpty()) continue
        val properties = parseChildElements(textRun).firstOrNull { it.localName() == "rpr" }
        val props = properties?.let { parseChildElements(it) } ?: emptyList()
        // Whitespace is kept only where tabs or breaks were produced, so those stay visible after
        // normalization.
        val preserveWhitespace = text.contains('\n') || text.contains('\t')
        appendText(text, buildLineStyleList(props), preserveWhitespace = preserveWhitespace)
    }
    flushSegment()
    // Returns null when every run was empty or normalized away.
    trimBlankEdges(segments).takeIf { it.isNotEmpty() }
}

private fun buildLineStyleList(props: List<Element>): List<TextStyle> = buildList {
    if (props.any { it.localName() == "b" && it.isToggleOn() }) add(TextStyle.BOLD)
    if (props.any { it.localName() == "i" && it.isToggleOn() }) add(TextStyle.ITALIC)
    // Underline has no "off" form here; only an explicit "none" value turns it off.
    if (props.any { it.localName() == "u" && it.wordAttribute("val") != "none" }) add(TextStyle.UNDERLINE)
    if (props.any { it.localName() in listOf("strike", "dstrike") && it.isToggleOn() }) add(TextStyle.STRIKETHROUGH)
    val verticalAlign = props.firstOrNull { it.localName() == "vertalign" }?.wordAttribute("val")
    when (verticalAlign) {
        "superscript" -> add(TextStyle.SUPERSCRIPT)
        "subscript" -> add(TextStyle.SUBSCRIPT)
    }
}
