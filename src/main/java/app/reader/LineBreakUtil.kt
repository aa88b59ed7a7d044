/*
 * Splits laid-out text into blocks of non-blank lines. findBreaks walks the layout lines in order
 * and clips them to startOffset. It builds up start, end and a line count, which the local flush
 * emits as a ReaderLineBlock and then resets. A block closes when another non-blank line would
 * exceed maxLines, when a line overlaps one of the ranges, or at the end. use reads one float from
 * an array that holds four floats per line.
 */
package app.reader

import androidx.compose.ui.text.TextLayoutResult

object LineBreakUtil {

    /**
     * findBreaks requires maxLines to fall within these bounds and throws IllegalArgumentException
     * otherwise.
     */
    val range = 1..11

    fun use(startLine: Int, lineIdx: Int, lineMetrics: FloatArray): Float {
        // The index is relative to startLine. For example, startLine 3 and lineIdx 5 give base 8
        // and read element 10. lineIdx below startLine, or a short array, throws.
        val base = (lineIdx - startLine) * 4
        return lineMetrics[base + 2]
    }

    /**
     * Groups the layout's lines, from [startOffset] on, into blocks of at most [maxLines]
     * non-blank lines. A line that overlaps one of [ranges] closes the current block.
     */
    fun findBreaks(
        layout: TextLayoutResult,
        maxLines: Int,
        ranges: ArrayList<IntRange>,
        startOffset: Int = 0,
    ): ArrayList<ReaderLineBlock> {
        require(maxLines in range)

        val lineMet = layout.multiParagraph
        val text = layout.layoutInput.text.text
        // A negative offset acts as 0. An offset at or past the end matches no line, so the result
        // is empty.
        val from = startOffset.coerceIn(0, text.length)

        // A value of -1 means no block is pending.
        var start: Int = -1
        var end: Int = -1

        var lines = 0
        val out = ArrayList<ReaderLineBlock>()

        // Emits the pending block, if any, and resets the state.
        fun flush() {
            if (start >= 0 && end > start && lines != 0) {
                out.add(
                    ReaderLineBlock(
                        start,
                        end,
                        lines,
                    )
                )
                start = -1
                end = -1
                lines = 0
            }
        }

        var i = 0

        val n = lineMet.lineCount

        while (i < n) {

            var segStart = layout.getLineStart(i)
            // With visibleEnd false, the end includes any trailing whitespace or line break.
            val segEnd = lineMet.getLineEnd(i, false)

            // Lines that end at or before from are skipped, and a line that straddles from is
            // clipped to it.
            if (segEnd > from) {
                if (segStart < from)
                    segStart = from

                val overlapsRange = ranges.any { segStart <= it.last && segEnd > it.first }

                if (overlapsRange) {
                    // The overlapping line itself joins no block.
                    flush()
                } else {
                    // Blank lines never start a block or count toward maxLines, but they extend an
                    // open block's end.
                    val empty = if (segEnd > segStart) text.substring(segStart, segEnd).isBlank() else true

                    // The limit is checked before counting, so trailing blank lines stay in the
                    // full block. With maxLines 2, the lines A, B, blank, C give A..blank and then
                    // C.
                    if (!empty && lines == maxLines)
                        flush()

                    // start paragraph
                    if (start < 0 && !empty)
                        start = segStart

                    if (start >= 0) {
                        val prevEnd: Int = end
                        // end never moves backwards.
                        if (segEnd < prevEnd) {
                            end = prevEnd
                        } else {
                            end = segEnd
                        }
                    }

                    if (!empty)
                        lines++
                }
            }

            i++
        }

        // final flush
        flush()

        return out
    }
}
