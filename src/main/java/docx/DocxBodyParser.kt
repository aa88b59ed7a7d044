package docx

import org.jsoup.nodes.Element
import kotlin.jvm.internal.Ref
import reader.domain.model.BlockId
import reader.domain.model.ContentList
import reader.domain.model.Heading
import reader.domain.model.Identified
import reader.domain.model.ListItem
import reader.domain.model.Paragraph
import reader.domain.model.TextRun

/**
 * Parses the `<w:body>` element of `word/document.xml` into [Identified] document blocks.
 *
 * Handles headings, paragraphs, ordered/unordered lists, tables (flattened to
 * paragraphs), and plain containers. Resolves heading levels from outline levels
 * and paragraph style ids.
 */
internal class DocxBodyParser(
    private val styleLevels: Map<String, Int>,
    private val numbering: NumberingFormats,
) {
    /**
     * Ids increase across the whole parse, and list blocks take their ids after their items, so
     * ids are unique but not in document order.
     */
    private var blockIdCounter = 0

    /** Parses [root] and returns the ordered list of document blocks. */
    fun parseBody(root: Element): List<Identified> {
        // Find the <w:body> child of the document root.
        val body =
            root.allElements
                .drop(1)
                .firstOrNull { it.localName() == "body" }
                ?: failParse()

        // Flatten body children into the element list.
        val collected = mutableListOf<StyleSource>()
        for (child in body.children()) {
            appendBlocks(collected, child)
        }

        // Group consecutive list items with the same key into nested list blocks.
        val listCounters = mutableMapOf<Pair<String, Int>, Int>()
        val output = mutableListOf<Identified>()
        val currentRun = ArrayList<ListEntry>()

        fun flushRun() {
            if (currentRun.isNotEmpty()) {
                // A copy is taken because currentRun is cleared after the lists are built.
                val snapshot = currentRun.toList()
                // The index is shared by reference so recursive calls advance one common position
                // through the snapshot.
                var idx = Ref.IntRef()
                output += buildList {
                    while (idx.element < snapshot.size) {
                        // Each top-level list starts at the level of the first remaining item, so
                        // a run whose first item is deeper still yields a list.
                        add(buildNestedList(snapshot, idx, listCounters, this@DocxBodyParser, snapshot[idx.element].key.level))
                    }
                }
            }
            currentRun.clear()
        }

        for (entry in collected) {
            when (entry) {
                is Block -> {
                    // Any non-list block ends the pending list run, so lists never span across it.
                    flushRun()
                    output += entry.block
                }
                is ListEntry -> {
                    // Runs split only on numId; a change of level inside one numId is handled as
                    // nesting by buildNestedList.
                    if (currentRun.isNotEmpty() && currentRun.last().key.numId != entry.key.numId) {
                        flushRun()
                    }
                    currentRun.add(entry)
                }
            }
        }
        // A list at the very end of the body has no following block to flush it.
        flushRun()
        return output.toList()
    }

    /** Allocates the next unique block identifier. */
    private fun nextBlockId(): BlockId = BlockId("docx-b-${(++blockIdCounter).toString().padStart(8, '0')}")

    /** Extracts document blocks from a single body child element, appending to [target]. */
    private fun appendBlocks(
        target: MutableList<StyleSource>,
        element: Element,
    ) {
        when (element.localName()) {
            // Revision-tracking elements carrying deleted runs are skipped.
            "del", "movefrom" -> Unit
            // Standard paragraph: extract runs, resolve heading level or list key.
            "p" -> {
                val runs = parseTextRunLogic(element) ?: return
                val blockId = nextBlockId()
                // Check for outline level (takes precedence over style name).
                val headingLevel: Int? = element.allElements.drop(1)
                    .firstOrNull { it.localName() in listOf("outlinelvl", "outlinelevel") }
                    ?.wordAttribute("val")
                    ?.toIntOrNull()
                    ?.let { (it + 1).coerceIn(1, 6) }
                    ?: run {
                        val styleId = element.allElements
                            .drop(1)
                            .firstOrNull { it.localName() == "pstyle" }
                            ?.wordAttribute("val")
                        val level = styleId
                            ?.let { styleLevels[it] }
                            ?: Regex("heading\\s*([1-6])", RegexOption.IGNORE_CASE).find(styleId.orEmpty())?.groupValues?.get(1)?.toIntOrNull()
                        level
                    }
                when {
                    headingLevel != null -> target += Block(Heading(blockId, headingLevel, runs))
                    else -> {
                        // numPr block: determine numbering key and ordering from numbering.xml.
                        val numPr = element.allElements.drop(1).firstOrNull { it.localName() == "numpr" }
                        val listKey =
                            numPr?.let { pr ->
                                val children = pr.allElements.drop(1)
                                val numId = children.firstOrNull { it.localName() == "numid" }?.wordAttribute("val") ?: "0"
                                // Levels are clamped to 0..8, so a missing or malformed ilvl
                                // counts as level 0.
                                val level = (children.firstOrNull { it.localName() == "ilvl" }?.wordAttribute("val")?.toIntOrNull() ?: 0).coerceIn(0, 8)
                                val fmt = numbering.formats[numId to level]
                                val fmtName = fmt?.first
                                // A missing format counts as ordered, because null is in neither
                                // name.
                                val orderedList = fmtName !in listOf("bullet", "none")
                                val startVal = fmt?.second?.takeIf { orderedList && it > 1 }
                                DocxListKey(numId, level, orderedList, startVal)
                            }
                        if (listKey != null) {
                            target += ListEntry(blockId, runs, listKey)
                        } else {
                            target += Block(Paragraph(blockId, runs))
                        }
                    }
                }
            }
            // Table: flatten each row to a paragraph of its cell texts.
            "tbl" -> {
                val rows = element.allElements.drop(1).filter { it.localName() == "tr" }
                val paragraphBlocks =
                    rows.mapNotNull { row ->
                        val cells = row.children().filter { it.localName() == "tc" }
                        val cellTexts =
                            cells.flatMap { cell ->
                                cell.children()
                                    .filter { it.localName() == "p" }
                                    .mapNotNull { paragraph -> parseTextRunLogic(paragraph)?.joinToString(separator = "") { it.text } }
                            }
                        // Rows whose cells hold no text are dropped instead of producing empty
                        // paragraphs.
                        cellTexts.joinToString(separator = " · ").trim().takeIf { it.isNotEmpty() }
                    }.map { text -> Paragraph(nextBlockId(), listOf(TextRun(text))) }
                for (paragraph in paragraphBlocks) {
                    target += Block(paragraph)
                }
            }
            // Container elements: recurse into children.
            else -> element.children().forEach { appendBlocks(target, it) }
        }
    }

    /**
     * Builds a [ContentList] from consecutive [ListEntry] items starting at [idx].
     * Recursively nests deeper-level items and tracks per-level ordering counters.
     */
    private fun buildNestedList(
        entries: List<ListEntry>,
        idx: Ref.IntRef,
        counters: MutableMap<Pair<String, Int>, Int>,
        parser: DocxBodyParser,
        level: Int,
    ): ContentList {
        val key = entries[idx.element].key
        val counterKey = key.numId to level
        // A counter left by an earlier run of the same numId and level wins, so a list broken by
        // other blocks keeps numbering; otherwise the start from numbering.xml, else 1.
        val startValue = counters[counterKey] ?: key.startIndex ?: 1
        val listItems = mutableListOf<ListItem>()

        // Items at this level or deeper belong to this list; a shallower level ends it and hands
        // control back to the caller's loop.
        while (idx.element < entries.size && entries[idx.element].key.level >= level) {
            val entry = entries[idx.element]
            val entryLevel = entry.key.level
            // A deeper item becomes a sub-list attached to the previous item. An item that opens
            // deeper than its run's first level has no previous item, so removeAt would fail on an
            // empty list.
            if (entryLevel > level) {
                // Nested sub-list: recurse and append to the last item.
                val nested = buildNestedList(entries, idx, counters, parser, entryLevel)
                val last = listItems.removeAt(listItems.lastIndex)
                listItems += ListItem(last.blocks + nested)
            } else {
                listItems += ListItem(listOf(Paragraph(entry.id, entry.runs)))
                // After items numbered 3 and 4 the counter stands at 5, so the next run with this
                // numId and level starts at 5.
                counters[counterKey] = (counters[counterKey] ?: startValue) + 1
                // Reset the counters of deeper levels of this list.
                val discard = counters.keys.filter { it.first == key.numId && it.second > level }
                for (stale in discard) counters.remove(stale)
                idx.element++
            }
        }

        val listId = parser.nextBlockId()
        val startIdx = key.ordered
        // The start number is only reported for ordered lists that do not begin at 1.
        val startNum = if (startIdx && startValue != 1) startValue else null
        return ContentList(listId, key.ordered, startNum, listItems)
    }
}
