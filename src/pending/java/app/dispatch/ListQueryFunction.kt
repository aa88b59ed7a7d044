/*
 * A callable over a captured list that interprets its argument according to selector. Selectors 0
 * to 3 pass the list and a tg2 argument to yf3 helpers. Selectors 4 and 5 index the list, and 6
 * runs an SQL existence check with the list bound as a parameter. Selector 7 finds the block that
 * a table-of-contents entry points to. Any other selector decides whether the paragraphs selected
 * around a block hold enough text.
 */
package app.dispatch

import app.card.HistoryRowMapper
import app.reader.ReaderPage
import app.reader.chapters.IndexedDocumentBlock
import reader.domain.model.Paragraph
import reader.domain.model.TextRun
import reader.domain.model.TocItem

import yads.tg2

/**
 * Function1 over a captured list; [selector] picks the operation.
 */
class ListQueryFunction(val list: List<*>, val selector: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (selector) {
            0 -> yads.yf3.c(list, o as tg2)
            1 -> yads.yf3.d(list, o as tg2)
            2 -> yads.yf3.a(list, o as tg2)
            3 -> yads.yf3.b(list, o as tg2)
            // The argument is an index, so a value out of range throws IndexOutOfBoundsException.
            4 -> (list[o as Int] as ReaderPage).startOffset
            5 -> list[o as Int]
            6 -> {
                val controller = o as g7.a_2
                val stmt = controller.p0("SELECT EXISTS(SELECT 1 FROM CustomTraining WHERE entries = ? AND isDeleted = 0 LIMIT 1 )")
                try {
                    // The whole list is encoded by u5.b_2.v into the single placeholder.
                    stmt.w(1, u5.b_2.v(list))
                    var result = 0
                    // With no row stepped, the result stays 0 and the answer is false.
                    if (stmt.n0()) {
                        result = stmt.getLong(0).toInt()
                    }
                    result != 0
                } finally {
                    stmt.close()
                }
            }
            7 -> {
                val tocItem = o as TocItem
                val locator = tocItem.locator
                val id = locator.blockId
                // A null blockId returns null without scanning. Otherwise the result is the first
                // block whose document id and content id both match, or null.
                if (id == null) null else list.firstOrNull { element ->
                    val block = element as IndexedDocumentBlock
                    block.documentId == locator.documentId && block.content.id == id
                }
            }
            else -> {
                val candidate = o as IndexedDocumentBlock
                val groupIndex = candidate.groupIndex
                // The list goes through r10.b0_2.e, k and m, using IndexedCallback(groupIndex, 5),
                // HistoryRowMapper(16) and 8. Every element that comes out must be a Paragraph.
                val iterator = r10.b0_2.m(
                    r10.b0_2.k(
                        r10.b0_2.e(
                            v00.i0_2.F(list as Iterable<*>),
                            IndexedCallback(groupIndex, 5)
                        ),
                        HistoryRowMapper(16)
                    ), 8
                ).iterator()
                // Sums the trimmed text length of the selected paragraphs; true once it reaches 160.
                var totalChars = 0
                while (iterator.hasNext()) {
                    var paragraphChars = 0
                    @Suppress("UNCHECKED_CAST")
                    for (run in (iterator.next() as Paragraph).runs as List<TextRun>) {
                        paragraphChars += s10.g0_2.k0(run.text).toString().length
                    }
                    totalChars += paragraphChars
                }
                // For example, paragraphs of 100 and 70 characters give 170, so the answer is
                // true. An empty sequence gives 0, so the answer is false.
                totalChars >= 160
            }
        }
    }
}
