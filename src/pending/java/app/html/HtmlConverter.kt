package app.html

import java.util.ArrayList

import ka.g_2
import ka.k
import ka.t_2
import ka.z_2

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
import runs.toRuns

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
    private val onNodeConverted: ((k, BlockId) -> Unit)? = null,
) {
    private var idCounter = 0

    /**
     * Ids are zero-padded to eight digits, so the third block with prefix "ch1" is
     * "ch1-b-00000003" and ids sort by creation order.
     */
    private fun nextId(): BlockId =
        BlockId("$prefix-b-${(++idCounter).toString().padStart(8, '0')}")

    fun convert(document: g_2): List<Identified> {
        val body = document.N().firstOrNull { tagName(it) == "body" }
            ?: document.I().firstOrNull() ?: return emptyList()
        return buildList {
            convertNodes(this, body)
        }
    }

    /**
     * Converts the child nodes of [parent], grouping inline nodes into paragraphs,
     * and reports each converted element with its first block id to [onNodeConverted].
     */
    private fun convertNodes(out: MutableList<Identified>, parent: k) {
        val pending = ArrayList<t_2>()

        // Inline nodes between block elements are merged into one paragraph; every element among
        // them is reported with that paragraph's id. Text that yields no runs adds no block.
        val flush: () -> Unit = {
            val runs = runsFromNodes(pending)
            if (runs.isNotEmpty()) {
                val paragraph = Paragraph(nextId(), runs)
                out.add(paragraph)
                for (element in pending.filterIsInstance<k>()) {
                    onNodeConverted?.invoke(element, paragraph.id)
                }
            }
            pending.clear()
        }

        for (child in parent.g()) {
            if (child is k && tagName(child) in blockTags) {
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

    private fun convertBlock(out: MutableList<Identified>, el: k) {
        if (el.isSkipped()) return

        when (val name = tagName(el)) {
            "h1", "h2", "h3", "h4", "h5", "h6" -> {
                val runs = runsFromNodes(el.g())
                if (runs.isNotEmpty()) {
                    // The level comes from the tag's digit, so "h3" gives level 3.
                    out.add(Heading(nextId(), level = name.drop(1).toInt(), runs = runs))
                }
            }

            "p", "code", "address", "figcaption", "caption", "dt", "dd" -> {
                val p = toParagraph(el)
                // With centring on, a paragraph whose align attribute is "center" in any letter
                // case becomes a level-1 heading of its plain text, and its styles are dropped.
                val centeredTitle = p?.takeIf { centerAlign && el.c("align").equals("center", ignoreCase = true) }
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
                val effectiveChildren = app.training.data.I()
                    .filterNot { it.isSkipped() }
                if (effectiveChildren.isNotEmpty() &&
                    effectiveChildren.any { tagName(it) in blockTags }
                ) {
                    convertNodes(out, el)
                } else {
                    toParagraph(el)?.let { out.add(it) }
                }
            }
        }
    }

    private fun convertTable(out: MutableList<Identified>, el: k) {
        out += app.training.data.N()
            .filter { tagName(it) == "tr" }
            .mapNotNull { row ->
                val cells = row.I()
                    .filter { tagName(it) in listOf("td", "th") }
                    .map { cell ->
                        cell.V().replace("\\s+".toRegex(), " ").trim()
                    }
                    .filter { it.isNotEmpty() }
                // Cells are joined with " · " after whitespace is collapsed; rows with no
                // non-empty cells add no block.
                cells.joinToString(" · ").takeIf { it.isNotEmpty() }?.let { s ->
                    Paragraph(nextId(), listOf(TextRun(text = s)))
                }
            }
    }

    private fun convertList(el: k): ContentList? {
        val items = app.training.data.I()
            .filter { tagName(it) == "li" }
            .mapNotNull { li ->
                // Non-nested content of this <li>, gathered into one paragraph.
                val own = li.g().filterNot {
                    // Nested lists are left out of the item's own text and converted below as
                    // separate entries.
                    it is k && tagName(it) in listOf("ul", "ol")
                }
                buildList<Identified> {
                    runsFromNodes(own).takeIf { it.isNotEmpty() }
                        ?.let { add(Paragraph(nextId(), it)) }
                    // Any nested sub-lists become their own block entries.
                    for (sub in li.I()) {
                        val name = tagName(sub)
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
            ordered = tagName(el) == "ol",
            startFrom = el.c("start").toIntOrNull()?.takeIf { tagName(el) == "ol" && it > 0 },
            items = items,
        )
    }

    /**
     * Collects the inline content of [el] into a single [Paragraph],
     * or returns null if it yields no text runs.
     */
    private fun toParagraph(el: k): Paragraph? {
        val spans = runsFromNodes(el.g())
        if (spans.isEmpty()) return null
        return Paragraph(nextId(), spans)
    }

    private fun runsFromNodes(nodes: List<t_2>): List<TextRun> {
        val builder = TextSegmentBuilder()
        for (node in nodes) appendText(builder, node, emptyList())
        // finish is called before the runs are read, so any pending text segment is included.
        builder.finish()
        return builder.runs.toRuns()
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
        fun appendText(builder: TextSegmentBuilder, node: t_2, styles: List<TextStyle>) {
            when (node) {
                is z_2 -> builder.appendText(node.I(), styles)
                is k -> {
                    if (node.isSkipped()) return
                    when (val tag = tagName(node)) {
                        "br" -> builder.appendText("\n", styles, withNewLine = true)
                        else -> node.g().forEach {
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
