package docx

import com.aldario.ralvilin.reader.ports.PublicationParseException
import formatting.normalizeSegments
import importing.MalformedDocument
import ka.k
import la.g0_2
import publication.parse.TextSegmentBuilder
import publication.parse.parseMarkupWith
import reader.domain.model.TextStyle
import java.util.Locale

fun parseXml(content: String): k {
    return try {
        val root = parseMarkupWith(
            content,
            settings = g0_2.a(),
            preserveIgnorable = true,
        ).I().firstOrNull()
            ?: failParse()
        root
    } catch (error: PublicationParseException) {
        throw error
    } catch (error: Exception) {
        failParse()
    }
}

// All descendants of the element, without the element itself.
fun parseChildElements(root: k): List<k> = root.N().drop(1)

// Looks the attribute up with and without the "w:" prefix; the first non-blank value wins.
fun k.attr(name: String): String? {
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

fun k.isToggleOn(): Boolean {
    val value = attr("val")?.lowercase(Locale.ROOT)
    // A missing or blank "val" counts as on, so a bare bold or italic element enables the style.
    return value !in listOf("0", "false", "off", "none")
}

fun k.localName(): String = h.a.substringAfterLast(':').lowercase(Locale.ROOT)

fun failParse(): Nothing = throw PublicationParseException(MalformedDocument())

// Collects the styled text of all runs under the element, skipping deleted and moved-away runs.
fun parseTextRunLogic(paragraph: k) = TextSegmentBuilder().run {
    // A run is dropped if any ancestor is a deletion or a moved-from range, so tracked removals do
    // not appear in the text.
    val runs = parseChildElements(paragraph).filter { element ->
        element.localName() == "r" &&
            generateSequence(element.c) { it.c }.none { it.localName() == "del" } &&
            generateSequence(element.c) { it.c }.none { it.localName() == "movefrom" }
    }
    for (textRun in runs) {
        val text = parseChildElements(textRun).flatMap { child ->
            when (child.localName()) {
                "t", "deltext" -> listOf(child.W())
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
        append(text, buildLineStyleList(props), preserveWhitespace = preserveWhitespace)
    }
    flush()
    // Returns null when every run was empty or normalized away.
    normalizeSegments(segments).takeIf { it.isNotEmpty() }
}

private fun buildLineStyleList(props: List<k>): List<TextStyle> = buildList {
    if (props.any { it.localName() == "b" && it.isToggleOn() }) add(TextStyle.BOLD)
    if (props.any { it.localName() == "i" && it.isToggleOn() }) add(TextStyle.ITALIC)
    // Underline has no "off" form here; only an explicit "none" value turns it off.
    if (props.any { it.localName() == "u" && it.attr("val") != "none" }) add(TextStyle.UNDERLINE)
    if (props.any { it.localName() in listOf("strike", "dstrike") && it.isToggleOn() }) add(TextStyle.STRIKETHROUGH)
    val verticalAlign = props.firstOrNull { it.localName() == "vertalign" }?.attr("val")
    when (verticalAlign) {
        "superscript" -> add(TextStyle.SUPERSCRIPT)
        "subscript" -> add(TextStyle.SUBSCRIPT)
    }
}
