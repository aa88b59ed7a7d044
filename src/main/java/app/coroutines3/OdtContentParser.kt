/*
 * Turns the XML of an ODT content document into a flat list of identified blocks. parse finds the
 * first `text` element and passes each of its children to parseNode, which branches on the local
 * tag name and recurses into container elements. Headings and paragraphs get their inline runs
 * from collectSpans and collectText, lists go through parseList, and tables become one paragraph
 * per row. styles supplies heading levels, inline marks and list numbering. Every block id comes
 * from the shared nextId counter, in the order blocks are created.
 */
package app.coroutines3

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.MalformedDocument
import epub.trimBlankEdges
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.parser.Parser
import publication.parse.MarkupLimits
import publication.parse.TextSegmentBuilder
import reader.domain.model.Identified
import reader.domain.model.BlockId
import reader.domain.model.ContentList
import reader.domain.model.Heading
import reader.domain.model.ListItem
import reader.domain.model.Paragraph
import reader.domain.model.TextStyle
import reader.domain.model.TextRun

/**
 * A recursive walker over the `text` element of an ODT content document, producing
 * [Heading], [Paragraph] and [ContentList] blocks.
 * Headings come from `text:outline-level` or the paragraph style's heading level; inline marks
 * from named text styles. Table rows are flattened into one paragraph each; applets, objects,
 * plugins, scripts, forms, frames and images are skipped.
 */
internal class OdtContentParser(private val styles: DocumentStyles) {
    /**
     * This counter is never reset, so a second parse on the same instance continues numbering from
     * where the first one stopped.
     */
    private var nextId = 0

    fun parseNode(blocks: MutableList<Identified>, element: Element) {
        // Ignored tags are checked before the dispatch below, so an ignored element is skipped
        // even when its name matches a case.
        if (OdtTags.localTagName(element) in OdtTags.ignoredTags) return
        when (OdtTags.localTagName(element)) {
            "applet", "object", "plugin", "script", "forms", "frame", "image" -> return
            "h" -> {
                // A heading with no text adds no block and uses no id.
                val spans = collectSpans(element).takeIf { it.isNotEmpty() } ?: return
                // Precedence: the outline level is clamped to 1..6, then the style's heading level
                // is used, then 1. For example, "9" gives 6, while "abc" falls through to the
                // style. A level taken from the style is not clamped.
                val level =
                    element.attr("text:outline-level").toIntOrNull()?.coerceIn(1, 6)
                        ?: styles.headingLevels[element.attr("text:style-name")]
                        ?: 1
                blocks += Heading(nextBlockId(), level, spans)
            }
            "p" -> {
                val spans = collectSpans(element).takeIf { it.isNotEmpty() } ?: return
                // The style lookup uses the exact style name; a blank attribute matches only if
                // styles maps the empty name.
                val headingLevel = styles.headingLevels[element.attr("text:style-name")]
                if (headingLevel != null) {
                    // A paragraph whose style maps to a heading level becomes a heading.
                    blocks += Heading(nextBlockId(), headingLevel, spans)
                } else {
                    blocks += Paragraph(nextBlockId(), spans)
                }
            }
            "body", "text", "index-body", "section" -> element.children().forEach { parseNode(blocks, it) }
            "list" -> parseList(element, 1, "")?.let { blocks += it }
            "table" -> {
                // Each row becomes a list of cell texts; within a cell, each eligible paragraph's
                // run texts are joined with spaces.
                val rows =
                    element.allElements
                        .filter { OdtTags.localTagName(it) == "table-row" }
                        .map { row ->
                            row
                                .children()
                                .filter { OdtTags.localTagName(it) == "table-cell" }
                                .map { cell ->
                                    val cellText =
                                        cell
                                            .allElements
                                            .filter { p ->
                                                // Paragraphs nested inside an ignored element are skipped.
                                                OdtTags.localTagName(p) == "p" &&
                                                    generateSequence(p.parent()) { it.parent() }
                                                        .none { OdtTags.localTagName(it) in OdtTags.ignoredTags }
                                            }
                                            .joinToString(" ") { p ->
                                                collectSpans(p).joinToString("") { it.text }
                                            }
                                    // Collapses whitespace runs inside a cell, so "a \n  b"
                                    // becomes "a b".
                                    Regex("\\s+").replace(cellText, " ").trim()
                                }
                        }
                rows.forEach { row ->
                    val text = row.filter { it.isNotEmpty() }.joinToString(" · ")
                    if (text.isNotEmpty()) {
                        // A row whose cells are all empty adds no block.
                        blocks += Paragraph(nextBlockId(), listOf(TextRun(text)))
                    }
                }
            }
            else -> {
                // Elements with other names are treated as containers when they have child
                // elements, and as a single paragraph otherwise.
                if (element.children().isNotEmpty()) {
                    element.children().forEach { parseNode(blocks, it) }
                } else {
                    parseParagraph(element)?.let { blocks += it }
                }
            }
        }
    }

    /**
     * The counter is pre-incremented, so the first id is "odt-b-00000001". padStart only pads and
     * never truncates past eight digits.
     */
    fun nextBlockId(): BlockId = BlockId("odt-b-" + (++nextId).toString().padStart(8, '0'))

    fun parseList(
        element: Element,
        level: Int,
        parentStyle: String,
    ): ContentList? {
        // A nested list with no style of its own inherits its parent's style, which affects the
        // numbering lookup.
        val styleName = element.attr("text:style-name").ifBlank { parentStyle }
        val items = mutableListOf<ListItem>()
        element.children()
            .filter { OdtTags.localTagName(it) == "list-item" }
            .forEach { item ->
                val children = mutableListOf<Identified>()
                // Only `p` and nested `list` children are kept; any other child of a list item is
                // dropped.
                item.children().forEach { child ->
                    when (OdtTags.localTagName(child)) {
                        "p" -> parseParagraph(child)?.let { children += it }
                        "list" -> parseList(child, level + 1, styleName)?.let { children += it }
                    }
                }
                // Items that yield no content are omitted rather than left empty.
                children.ifEmpty { null }?.let { items += ListItem(it) }
            }
        if (items.isNotEmpty()) {
            // The list's id is taken after its items have used theirs, so a list's id is higher
            // than the ids of the blocks it contains.
            val id = nextBlockId()
            val ordered = styles.isNumberedList(level, styleName)
            // Only the first list item's start value is read.
            val firstStart =
                element
                    .children()
                    .firstOrNull { OdtTags.localTagName(it) == "list-item" }
                    ?.attr("text:start-value")
                    ?.toIntOrNull()
            // Otherwise the second element of the style's entry for this level is used.
            val start = firstStart ?: styles.listStyles[styleName to level]?.second
            // A start is kept only for ordered lists above 1: a start of 1 becomes null, and 3
            // stays 3.
            return ContentList(id, ordered, start?.takeIf { ordered && it > 1 }, items)
        }
        return null
    }

    @Throws(PublicationParseException::class)
    fun parse(xml: String): List<Identified> {
        // Throws when no `text` element exists anywhere in the parsed document.
        val text =
            MarkupLimits.parseMarkupWith(xml, Parser.xmlParser(), true)
                .allElements
                .firstOrNull { OdtTags.localTagName(it) == "text" }
                ?: throw PublicationParseException(MalformedDocument())
        return buildList { text.children().forEach { parseNode(this, it) } }
    }

    /**
     * An empty paragraph returns null without using an id.
     */
    private fun parseParagraph(element: Element): Paragraph? {
        val spans = collectSpans(element)
        return if (spans.isEmpty()) null else Paragraph(nextBlockId(), spans)
    }

    private fun collectSpans(element: Element): List<TextRun> {
        val builder = TextSegmentBuilder()
        // The element's own style marks apply to every run collected below it.
        val style = element.attr("text:style-name")
        val activeMarks = styles.inlineMarks[style].orEmpty()
        element.childNodes().forEach { collectText(it, activeMarks, builder) }
        builder.flushSegment()
        return trimBlankEdges(builder.segments)
    }

    private fun collectText(node: Node, marks: List<TextStyle>, builder: TextSegmentBuilder) {
        if (node is TextNode) {
            builder.appendText(node.text(), marks)
            return
        }
        if (node !is Element) return
        when (val tag = OdtTags.localTagName(node)) {
            "line-break" -> builder.appendText("\n", marks, preserveWhitespace = true)
            "object", "script", "frame", "image" -> return
            "s" -> {
                // text:c holds the number of repeated spaces.
                val count = node.attr("text:c").toIntOrNull()?.coerceIn(1, 32) ?: 1
                // text:c is clamped, so "100" gives 32 spaces and a missing or non-numeric value
                // gives 1.
                builder.appendText(" ".repeat(count), marks, preserveWhitespace = true)
            }
            "tab" -> builder.appendText("\t", marks, preserveWhitespace = true)
            else -> {
                // Ignored tags are also cut off inline, together with all their text.
                if (tag in OdtTags.ignoredTags) return
                // Marks accumulate as nesting deepens; for example, a bold span inside an italic
                // paragraph yields runs carrying both marks.
                val nestedMarks = marks + styles.inlineMarks[node.attr("text:style-name")].orEmpty()
                node.childNodes().forEach { collectText(it, nestedMarks, builder) }
            }
        }
    }
}
