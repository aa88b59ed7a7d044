package app.html

import java.util.ArrayList

import app.html.HtmlUtils.getTagName
import epub.trimBlankEdges
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

import reader.domain.model.BlockId
import reader.domain.model.BlockKind
import reader.domain.model.ContentList
import reader.domain.model.Heading
import reader.domain.model.ListItem
import reader.domain.model.Paragraph
import reader.domain.model.SemanticContainer
import reader.domain.model.TextRun
import reader.domain.model.TextStyle
import reader.domain.model.Identified

import publication.parse.TextSegmentBuilder
import headings.toHeadingText

/**
 * Converts an HTML document into the app's reader block model.
 *
 * Each block-level element inside `<body>` becomes one or more blocks.
 * Block identifiers are built from [prefix] plus an incrementing counter.
 *
 * Inline elements (`<strong>`, `<em>`, `<code>`, ...) flatten into the
 * enclosing block's [TextRun]s, with [TextStyle] values added as the
 * walk descends.
 */
class HtmlConverter(
    private val prefix: String,
    private val centerAlign: Boolean = false,
    private val onNodeConverted: ((Element, BlockId) -> Unit)? = null,
) {
    private var idCounter = 0

    /**
     * Ids are zero-padded to eight digits, so the third block with prefix "ch1" is
     * "ch1-b-00000003" and ids sort by creation order.
     */
    private fun nextId(): BlockId =
        BlockId("$prefix-b-${(++idCounter).toString().padStart(8, '0')}")

    fun convert(document: Document): List<Identified> {
        val body = document.allElements.firstOrNull { it.getTagName() == "body" }
            ?: document.children().firstOrNull() ?: return emptyList()
        return buildList {
            convertNodes(this, body)
        }
    }

    /**
     * Converts the child nodes of [parent], grouping inline nodes into paragraphs,
     * and reports each converted element with its first block id to [onNodeConverted].
     */
    private fun convertNodes(out: MutableList<Identified>, parent: Element) {
        val pending = ArrayList<Node>()

        // Inline nodes between block elements are merged into one paragraph; every element among
        // them is reported with that paragraph's id. Text that yields no runs adds no block.
        val flush: () -> Unit = {
            val runs = runsFromNodes(pending)
            if (runs.isNotEmpty()) {
                val paragraph = Paragraph(nextId(), runs)
                out.add(paragraph)
                for (element in pending.filterIsInstance<Element>()) {
                    onNodeConverted?.invoke(element, paragraph.id)
                }
            }
            pending.clear()
        }

        for (child in parent.childNodes()) {
            if (child is Element && child.getTagName() in HtmlUtils.BLOCK_TAGS) {
                // Pending inline content is flushed first so block order matches document order.
                flush()
                val sizeBefore = out.size
                convertBlock(out, child)
                // A block element is reported only if it added at least one block, and then with
                // the id of the first block it added.
                if (out.size > sizeBefore) {
                    onNodeConverted?.invoke(child, out[sizeBefore].id)
                }
            } else {
                pending.add(child)
            }
        }
        flush()
    }

    private fun convertBlock(out: MutableList<Identified>, el: Element) {
        if (HtmlUtils.isHidden(el)) return

        when (val name = el.getTagName()) {
            "h1", "h2", "h3", "h4", "h5", "h6" -> {
                val runs = runsFromNodes(el.childNodes())
                if (runs.isNotEmpty()) {
                    // The level comes from the tag's digit, so "h3" gives level 3.
                    out.add(Heading(nextId(), level = name.drop(1).toInt(), runs = runs))
                }
            }

            "p", "code", "address", "figcaption", "caption", "dt", "dd" -> {
                val p = toParagraph(el)
                // With centring on, a paragraph whose align attribute is "center" in any letter
                // case becomes a level-1 heading of its plain text, and its styles are dropped.
                val centeredTitle = p?.takeIf { centerAlign && el.attr("align").equals("center", ignoreCase = true) }
                // The paragraph's id has already been taken, so a centred heading uses the next id
                // and the counter skips one.
                val centeredText = centeredTitle?.runs?.joinToString("") { it.text }?.toHeadingText(true)
                val actualHeading = centeredText?.let { text ->
                    Heading(nextId(), level = 1, runs = listOf(TextRun(text = text)))
                }
                val targetBlock = actualHeading ?: p
                if (targetBlock != null) {
                    out.add(targetBlock)
                }
            }

            "blockquote" -> {
                toParagraph(el)?.let {
                    out.add(SemanticContainer(nextId(), BlockKind.CITE, listOf(it)))
                }
            }

            "pre" -> {
                toParagraph(el)?.let {
                    out.add(SemanticContainer(nextId(), BlockKind.VERSE, listOf(it)))
                }
            }

            "ul", "ol" -> convertList(el)?.let { out.add(it) }
            "table" -> convertTable(out, el)
            "hr" -> out.add(Paragraph(nextId(), listOf(TextRun(text = "—"))))

            "script", "style", "noscript", "template",
            "iframe", "object", "embed", "form", "canvas", "svg",
            "head", "nav" -> Unit

            else -> {
                // Unknown container: if it holds other block elements, descend;
                // otherwise treat it as a paragraph of flattened text.
                val effectiveChildren = el.children()
                    .filterNot { HtmlUtils.isHidden(it) }
                if (effectiveChildren.isNotEmpty() &&
                    effectiveChildren.any { it.getTagName() in HtmlUtils.BLOCK_TAGS }
                ) {
                    convertNodes(out, el)
                } else {
                    toParagraph(el)?.let { out.add(it) }
                }
            }
        }
    }

    private fun convertTable(out: MutableList<Identified>, el: Element) {
        out += el.allElements
            .filter { it.getTagName() == "tr" }
            .mapNotNull { row ->
                val cells = row.children()
                    .filter { it.getTagName() in listOf("td", "th") }
                    .map { cell ->
                        cell.text().replace("\\s+".toRegex(), " ").trim()
                    }
                    .filter { it.isNotEmpty() }
                // Cells are joined with " · " after whitespace is collapsed; rows with no
                // non-empty cells add no block.
                cells.joinToString(" · ").takeIf { it.isNotEmpty() }?.let { s ->
                    Paragraph(nextId(), listOf(TextRun(text = s)))
                }
            }
    }

    private fun convertList(el: Element): ContentList? {
        val items = el.children()
            .filter { it.getTagName() == "li" }
            .mapNotNull { li ->
                // Non-nested content of this <li>, gathered into one paragraph.
                val own = li.childNodes().filterNot {
                    // Nested lists are left out of the item's own text and converted below as
                    // separate entries.
                    it is Element && it.getTagName() in listOf("ul", "ol")
                }
                buildList<Identified> {
                    runsFromNodes(own).takeIf { it.isNotEmpty() }
                        ?.let { add(Paragraph(nextId(), it)) }
                    // Any nested sub-lists become their own block entries.
                    for (sub in li.children()) {
                        val name = sub.getTagName()
                        if (name == "ul" || name == "ol") {
                            convertList(sub)?.let { add(it) }
                        }
                    }
                }.takeIf { it.isNotEmpty() }?.let { ListItem(it) }
            }
        // A list with no non-empty items adds nothing and uses no id for the list itself.
        if (items.isEmpty()) return null
        return ContentList(
            id = nextId(),
            ordered = el.getTagName() == "ol",
            startIndex = el.attr("start").toIntOrNull()?.takeIf { el.getTagName() == "ol" && it > 0 },
            items = items,
        )
    }

    /**
     * Collects the inline content of [el] into a single [Paragraph],
     * or returns null if it yields no text runs.
     */
    private fun toParagraph(el: Element): Paragraph? {
        val spans = runsFromNodes(el.childNodes())
        if (spans.isEmpty()) return null
        return Paragraph(nextId(), spans)
    }

    private fun runsFromNodes(nodes: List<Node>): List<TextRun> {
        val builder = TextSegmentBuilder()
        for (node in nodes) appendText(builder, node, emptyList())
        // finish is called before the runs are read, so any pending text segment is included.
        builder.flushSegment()
        return trimBlankEdges(builder.segments)
    }

    private companion object {
        /**
         * Walks an inline subtree, appending text fragments to [builder] with
         * [styles] collected from the enclosing formatting tags.
         *
         * Recognised semantics:
         * * `<strong>`, `<b>` → [TextStyle.BOLD]
         * * `<em>`, `<i>`, `<cite>` → [TextStyle.ITALIC]
         * * `<code>`, `<pre>`, `<tt>`, `<kbd>`, `<samp>` → [TextStyle.CODE]
         * * `<strike>`, `<s>`, `<del>` → [TextStyle.STRIKETHROUGH]
         * * `<u>` → [TextStyle.UNDERLINE]
         * * `<sub>`, `<sup>` → matching styles
         *
         * Other tags add no style; only their text content is kept.
         */
        fun appendText(builder: TextSegmentBuilder, node: Node, styles: List<TextStyle>) {
            when (node) {
                is TextNode -> builder.appendText(node.text(), styles)
                is Element -> {
                    if (HtmlUtils.isHidden(node)) return
                    when (val tag = node.getTagName()) {
                        "br" -> builder.appendText("\n", styles, preserveWhitespace = true)
                        else -> node.childNodes().forEach {
                            // Styles build up as the walk goes deeper, so text inside strong
                            // inside em is both bold and italic.
                            val localExtra = when (tag) {
                                "strong", "b" -> listOf(TextStyle.BOLD)
                                "em", "i", "cite" -> listOf(TextStyle.ITALIC)
                                "code", "pre", "tt", "kbd", "samp" -> listOf(TextStyle.CODE)
                                "strike", "s", "del" -> listOf(TextStyle.STRIKETHROUGH)
                                "u" -> listOf(TextStyle.UNDERLINE)
                                "sub" -> listOf(TextStyle.SUBSCRIPT)
                                "sup" -> listOf(TextStyle.SUPERSCRIPT)
                                else -> emptyList()
                            }
                            appendText(builder, it, localExtra + styles)
                        }
                    }
                }
            }
        }
    }
}
