/*
 * Builds plain text from a book's content windows in two forms. encodeIds walks every block
 * through lines, giving one line per paragraph or heading and flattening lists and containers.
 * buildCanonicalProjection instead gives one line per leaf block or list item, skips empty lines
 * and records where each block's text lies. plainText supplies the text of a single block for the
 * projection.
 */
package app.utils

import app.reader.chapters.CanonicalTextProjection
import app.reader.document.ContentWindow
import reader.domain.model.BlockId
import reader.domain.model.ContentList
import reader.domain.model.Footnote2
import reader.domain.model.Heading
import reader.domain.model.Identified
import reader.domain.model.Image
import reader.domain.model.ListItem
import reader.domain.model.Paragraph
import reader.domain.model.SemanticContainer
import reader.domain.model.TocItem

/** Plain-text helpers of the reading model and the import store (a grab-bag under this name in the tree). */
object CoroutineUtils {
    /** The plain text of the windows (publication_document.plain_text): one line a text block. */
    fun encodeIds(windows: List<ContentWindow>): String =
        windows.flatMap { it.blocks }.flatMap(::lines).joinToString("\n")

    /**
     * Only paragraphs and headings give lines here. Images, footnotes and other blocks give none,
     * and an empty paragraph still gives an empty line.
     */
    private fun lines(block: Identified): List<String> = when (block) {
        is Paragraph -> listOf(block.runs.joinToString("") { it.text })
        is Heading -> listOf(block.runs.joinToString("") { it.text })
        is ContentList -> block.items.flatMap { item: ListItem -> item.blocks.flatMap(::lines) }
        is SemanticContainer -> block.blocks.flatMap(::lines)
        else -> emptyList()
    }

    /**
     * The text of the windows' leaf blocks, one line each, in document order; a list item is its
     * marker and its collapsed text. Each block's range (inclusive) is kept by its id.
     */
    internal fun buildCanonicalProjection(windows: List<ContentWindow>): CanonicalTextProjection {
        val text = StringBuilder()
        val ranges = mutableMapOf<BlockId, IntRange>()
        fun line(id: BlockId, value: String) {
            // An empty value adds neither a line break nor a range, so no blank lines appear.
            if (value.isEmpty()) return
            if (text.isNotEmpty()) text.append('\n')
            val start = text.length
            text.append(value)
            // Ranges are inclusive: "Hello" then "World" give 0..4 and 6..10, with the break at 5.
            // A repeated id keeps its first range.
            ranges.putIfAbsent(id, start until text.length)
        }
        fun visit(block: Identified) {
            when (block) {
                is SemanticContainer -> block.blocks.forEach(::visit)
                is ContentList -> block.items.forEachIndexed { index, item ->
                    val marker = if (block.ordered) "${(block.startIndex ?: 1) + index}." else "•"
                    // Children are joined with spaces and every run of whitespace collapses, so an
                    // item of several paragraphs becomes one line.
                    val itemText = item.blocks.joinToString(" ") { plainText(it) }.replace(Regex("\\s+"), " ").trim()
                    // The item's range is keyed by its first child's id. An item with no children
                    // has empty text, so first() is never reached on it. With startIndex 3 the
                    // items read "3. …", "4. ….".
                    if (itemText.isNotEmpty()) line(item.blocks.first().id, "$marker $itemText")
                }
                else -> line(block.id, plainText(block).trim())
            }
        }
        windows.forEach { window -> window.blocks.forEach(::visit) }
        return CanonicalTextProjection(text.toString(), ranges)
    }

    /** The readable text of a block: its runs, an image's caption, a container's children line by line. */
    fun plainText(block: Identified): String = when (block) {
        is Paragraph -> block.runs.joinToString("") { it.text }
        is Heading -> block.runs.joinToString("") { it.text }
        is Footnote2 -> block.runs.joinToString("") { it.text }
        is Image -> block.caption.joinToString("") { it.text }
        is SemanticContainer -> block.blocks.joinToString("\n") { plainText(it) }
        is ContentList -> block.items.joinToString("\n") { item -> item.blocks.joinToString(" ") { plainText(it) } }
        else -> ""
    }
}

/** True when the text has a character that is not whitespace. */
fun hasVisibleText(text: String?): Boolean = text?.any { !it.isWhitespace() } == true

/** The items and all their children, depth first. */
fun List<TocItem>.flatten(): List<TocItem> = flatMap { listOf(it) + it.children.flatten() }
