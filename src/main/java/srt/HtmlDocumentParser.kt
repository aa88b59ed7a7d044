/*
 * Turns a list of jsoup HTML nodes into the reader's block model by appending Paragraph, Heading,
 * SemanticContainer, ContentList and Image blocks to a list the caller supplies. convertNodes
 * walks the nodes in order. An element that is a block tag, or contains one, is mapped to a block
 * or descended into. Runs of other nodes are buffered and flushed as one paragraph. Inline content
 * is flattened into styled TextRuns through a TextSegmentBuilder, with styles built up down the
 * element tree. Block ids come from one counter per parser instance, and each accepted image path
 * is added to assetIds.
 */
package srt

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.MalformedDocument
import importing.UnsafeArchive
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import publication.parse.StyleUtils
import publication.parse.TextSegmentBuilder
import reader.domain.model.BlockId
import reader.domain.model.BlockKind
import reader.domain.model.ContentList
import reader.domain.model.Heading
import reader.domain.model.Identified
import reader.domain.model.Image
import reader.domain.model.ImageReference
import reader.domain.model.ListItem
import reader.domain.model.Paragraph
import reader.domain.model.ResourceId
import reader.domain.model.SemanticContainer
import reader.domain.model.TextRun
import reader.domain.model.TextStyle
import epub.trimBlankEdges

/**
 * Holds per-resource state: every id is prefixed with resourceId and numbered by idCounter across
 * all calls on this instance.
 */
class HtmlDocumentParser(
    private val resourceId: ResourceId,
    val assetIds: MutableSet<ResourceId>,
) {
    /**
     * Shared by every block kind and pre-incremented in newBlockType, so the first id ends in
     * 00000001.
     */
    private var idCounter = 0

    /**
     * Appends blocks for nodes to collector in document order. Non-block nodes wait in pending
     * until the next block or the end, so text between blocks becomes its own paragraph. For
     * example, `Hi <b>you</b><p>x</p>` yields a paragraph for "Hi you" and then one for "x".
     */
    fun convertNodes(collector: MutableList<Identified>, nodes: List<Node>) {
        val pending = mutableListOf<Node>()
        for (node in nodes) {
            val element = node as? Element
            if (element != null) {
                val name = element.tagName().lowercase()
                // An element is handled as a block when it is a block tag itself or contains one.
                val shouldBlock = blockTags.contains(name) || element.allElements.any {
                    it !== element && blockTags.contains(it.tagName().lowercase())
                }
                if (shouldBlock) {
                    // Text buffered before this block is emitted first so that document order is
                    // kept.
                    flushParagraph(pending, collector)
                    when (name) {
                        "p" -> {
                            // A paragraph with no runs is dropped rather than added empty.
                            val runs = collectInlineContent(element, preserve = false)
                            if (runs.isNotEmpty()) collector.add(Paragraph(newBlockType("paragraph"), runs))
                        }
                        "h1", "h2", "h3", "h4", "h5", "h6" -> {
                            // The level is the digit after the h, e.g. "h4" gives level 4.
                            val runs = collectInlineContent(element, preserve = false)
                            if (runs.isNotEmpty()) {
                                collector.add(
                                    Heading(
                                        id = newBlockType("heading"),
                                        level = name.substring(1).toInt(),
                                        runs = runs,
                                    ),
                                )
                            }
                        }
                        "blockquote" -> {
                            // All inline text of the quote, including any nested paragraphs, is
                            // flattened into one Paragraph wrapped in a CITE container. The
                            // container's id is drawn before the inner paragraph's, so it has the
                            // lower number.
                            val runs = collectInlineContent(element, preserve = false)
                            if (runs.isNotEmpty()) {
                                collector.add(
                                    SemanticContainer(
                                        id = newBlockType("blockquote"),
                                        blocks = listOf(Paragraph(newBlockType("paragraph"), runs)),
                                        role = BlockKind.CITE,
                                    ),
                                )
                            }
                        }
                        "pre" -> {
                            // preserve keeps each text node's raw whitespace and starts every run
                            // with the CODE style, and the result is wrapped in a VERSE container.
                            val runs = collectInlineContent(element, preserve = true)
                            if (runs.isNotEmpty()) {
                                collector.add(
                                    SemanticContainer(
                                        id = newBlockType("pre"),
                                        blocks = listOf(Paragraph(newBlockType("paragraph"), runs)),
                                        role = BlockKind.VERSE,
                                    ),
                                )
                            }
                        }
                        "ul", "ol" -> collector.add(parseList(element))
                        "table" -> {
                            // allElements walks all descendants, so rows of nested tables are
                            // picked up too, each as its own row paragraph.
                            val rows = element.allElements.filter { it.tagName().lowercase() == "tr" }
                            // Each row becomes one plain paragraph. Only direct td/th children
                            // count, whitespace is collapsed, empty cells are dropped, and a row
                            // with no text yields nothing. For example, cells "A", " " and "B  c"
                            // give "A · B c".
                            val blocks = rows.mapNotNull { row ->
                                val cells = row.children()
                                    .filter { it.tagName().lowercase() in setOf("td", "th") }
                                    .map { it.text().replace(whitespaceRegex, " ").trim() }
                                    .filter { it.isNotEmpty() }
                                if (cells.isEmpty()) {
                                    null
                                } else {
                                    Paragraph(
                                        id = newBlockType("table-row"),
                                        runs = listOf(TextRun(cells.joinToString(" \u00B7 "))),
                                    )
                                }
                            }
                            blocks.forEach(collector::add)
                        }
                        "img" -> {
                            // A missing or blank src adds neither a block nor an asset id.
                            val src = element.attr("src")
                            if (src.isNotBlank()) {
                                // Only plain relative paths inside the archive are accepted.
                                if (
                                    src.isBlank() ||
                                    src.startsWith('/') ||
                                    src.contains("..") ||
                                    src.contains('\\') ||
                                    src.contains(':')
                                ) {
                                    throw PublicationParseException(UnsafeArchive("srt_image_path"))
                                }
                                // For example, src "img/a.png" gives ResourceId
                                // "srt-asset-img/a.png".
                                val assetId = ResourceId("srt-asset-$src")
                                assetIds += assetId
                                collector.add(
                                    Image(
                                        id = newBlockType("image"),
                                        reference = ImageReference(resourceId = assetId, altText = element.attr("alt").takeIf { it.isNotBlank() }),
                                    ),
                                )
                            }
                        }
                        "hr" -> collector.add(Paragraph(newBlockType("separator"), listOf(TextRun("\u2014"))))
                        "canvas", "template", "iframe", "object", "script", "svg", "form", "head", "embed", "style", "noscript", "nav" -> Unit
                        else -> convertNodes(collector, element.childNodes())
                    }
                    // Elements handled as blocks, including the skipped tags, never reach pending.
                    continue
                }
            }
            // Text nodes, comments and inline elements with no block descendants are buffered
            // here.
            pending += node
        }
        // Inline content after the last block is emitted here.
        flushParagraph(pending, collector)
    }

    /**
     * Builds a list from direct li children only. Each item gets a paragraph of its inline
     * content, followed by one nested ContentList per direct ul/ol child, parsed recursively.
     */
    fun parseList(element: Element): ContentList {
        val items = element.children()
            .filter { it.tagName().equals("li", ignoreCase = true) }
            .map { item ->
                val itemBlocks = mutableListOf<Identified>()
                // Direct nested lists are left out of the item's text so they are not duplicated.
                // Lists nested deeper, e.g. inside a div, are flattened into the text.
                val inlineNodes = item.childNodes().filterNot {
                    it is Element && it.tagName().lowercase() in setOf("ul", "ol")
                }
                val runs = collectInlineContent(item, inlineNodes, preserve = false)
                if (runs.isNotEmpty()) itemBlocks += Paragraph(newBlockType("list-item"), runs)
                item.children()
                    .filter { it.tagName().lowercase() in setOf("ul", "ol") }
                    .forEach { itemBlocks += parseList(it) }
                // An item with neither text nor a nested list fails the whole parse, and so does a
                // list with no li children.
                if (itemBlocks.isEmpty()) throw PublicationParseException(MalformedDocument())
                ListItem(blocks = itemBlocks)
            }
        if (items.isEmpty()) throw PublicationParseException(MalformedDocument())
        val ordered = element.tagName().equals("ol", ignoreCase = true)
        return ContentList(
            id = newBlockType("list"),
            ordered = ordered,
            // A non-numeric, zero or negative `start` falls back to 1.
            startIndex = if (ordered) element.attr("start").toIntOrNull()?.takeIf { it > 0 } ?: 1 else null,
            items = items,
        )
    }

    /**
     * The defaults support both call forms: given an element, its children are read, while
     * flushParagraph passes a bare node list instead.
     */
    private fun collectInlineContent(
        element: Element? = null,
        nodes: List<Node> = element?.childNodes() ?: emptyList(),
        preserve: Boolean = false,
    ): List<TextRun> {
        val builder = TextSegmentBuilder()
        // In preserve mode every run starts with CODE, and inline tags add their own styles to it.
        val inheritedStyles = if (preserve) listOf(TextStyle.CODE) else emptyList()
        for (node in nodes) appendInline(preserve, builder, node, inheritedStyles)
        // The builder's open segment is flushed before its segments are read and passed to
        // trimBlankEdges.
        builder.flushSegment()
        return trimBlankEdges(builder.segments)
    }

    /**
     * Recursively appends one node's text while carrying the style list down. Nodes that are
     * neither text nor elements, such as comments, add nothing.
     */
    private fun appendInline(
        preserve: Boolean,
        builder: TextSegmentBuilder,
        node: Node,
        styles: List<TextStyle>,
    ) {
        when (node) {
            is TextNode -> {
                // Outside preserve mode each whitespace run becomes one space, e.g. "a\n  b"
                // becomes "a b". In preserve mode wholeText is kept as it is.
                val text = if (preserve) node.wholeText else node.text().replace(whitespaceRegex, " ")
                if (text.isNotEmpty()) builder.appendText(text, styles, preserve)
            }
            is Element -> {
                val name = node.tagName().lowercase()
                // An ignored tag drops its whole subtree.
                if (name in ignoredTags) return
                if (name == "br") {
                    // A line break is kept as a newline even outside preserve mode.
                    builder.appendText("\n", styles, preserveWhitespace = true)
                    return
                }
                val own = when (name) {
                    "em", "i", "cite" -> listOf(TextStyle.ITALIC)
                    "strong", "b" -> listOf(TextStyle.BOLD)
                    "u", "ins" -> listOf(TextStyle.UNDERLINE)
                    "s", "del", "strike" -> listOf(TextStyle.STRIKETHROUGH)
                    "sup" -> listOf(TextStyle.SUPERSCRIPT)
                    "sub" -> listOf(TextStyle.SUBSCRIPT)
                    "code", "kbd", "samp" -> listOf(TextStyle.CODE)
                    else -> emptyList()
                }
                // Styles are inherited: in <b><i>x</i></b>, x gets BOLD and ITALIC, combined
                // through StyleUtils.normalizeMarks. Tags without a style, like span, just pass
                // their parent's styles on.
                val nextStyles = StyleUtils.normalizeMarks(styles + own)
                for (child in node.childNodes()) appendInline(preserve, builder, child, nextStyles)
            }
        }
    }

    /**
     * Turns the buffered inline nodes into one paragraph and empties the buffer. If no runs
     * result, no paragraph is added.
     */
    private fun flushParagraph(pending: MutableList<Node>, collector: MutableList<Identified>) {
        if (pending.isEmpty()) return
        // A copy is passed because pending is cleared right after.
        val runs = collectInlineContent(nodes = pending.toList(), preserve = false)
        if (runs.isNotEmpty()) collector.add(Paragraph(newBlockType("paragraph"), runs))
        pending.clear()
    }

    /**
     * For example, resourceId value "ch1" and a third call with "heading" give
     * "ch1-heading-00000003". padStart only pads, so past eight digits the number simply grows
     * longer.
     */
    fun newBlockType(kind: String): BlockId =
        BlockId("${resourceId.value}-$kind-${(++idCounter).toString().padStart(8, '0')}")

    private companion object {
        // An element whose own tag or any descendant's tag is in this set is treated as a block in
        // convertNodes.
        val blockTags = setOf("p", "div", "section", "article", "main", "header", "footer", "aside", "h1", "h2", "h3", "h4", "h5", "h6", "blockquote", "pre", "ul", "ol", "table", "img", "hr")
        // Used only for inline content; skipping at block level uses the tag list in convertNodes.
        val ignoredTags = setOf("script", "style", "noscript", "template", "img", "svg", "canvas")
        val whitespaceRegex = "\\s+".toRegex()
    }
}
