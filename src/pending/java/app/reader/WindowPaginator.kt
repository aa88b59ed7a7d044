/*
 * Splits a reading document's text into pages that fit a width and height packed into one Long,
 * with the width in the upper 32 bits and the height in the lower 32. loadWindows measures forward
 * from a start offset with the TextMeasurer. windowAt works backward to find the page that ends at
 * a given position. Both record finished pages in a synchronized in-memory map keyed by start
 * offset, and in the persistent LayoutWindowCache under digest keys built from the layout key
 * given to loadWindows. windowAt persists nothing until loadWindows has set cachedQuery.
 */
package app.reader

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import app.common.FieldTypeConverters
import app.reader.chapters.ChapterLayout
import app.reader.chapters.ReadingDocumentUiModel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive

class WindowPaginator(
    paginator: LineBreakUtils,
    private val cache: LayoutWindowCache,
) {



    /**
     * Holds pages keyed by their start offset. Every read and write synchronizes on this map, and
     * loadWindows clears it when the layout key changes.
     */
    private val windows = LruIntMap(128, 0.75f, true)
    /**
     * Holds the last layout key given to loadWindows. windowAt uses it to name the entries it
     * persists and skips saving while it is null.
     */
    @Volatile
    private var cachedQuery: String? = null


    private companion object {
        // Moves a break position past the rest of the current word (up to 128 chars) and the following whitespace.
        fun adjustToWordBoundary(
            offset: Int,
            end: Ref.IntRef,
            document: ReadingDocumentUiModel,
            position: Int
        ): Int {
            val text = document.text

            // The position is clamped to offset..end - 1, so the indexing below stays in range. If
            // it lands on the second half of a surrogate pair, it steps forward so the pair is not
            // split.
            var adjusted = position.coerceIn(offset, end.element - 1)
            if (adjusted > 0 && text[adjusted].isLowSurrogate() && text[adjusted - 1].isHighSurrogate())
                adjusted++
            if (adjusted > offset && !text[adjusted - 1].isWhitespace()) {
                // Inside a word, scan forward to the word's end; a word of 128 or more chars
                // leaves the position unchanged. Example: in "hello world" with position 3, the
                // scan stops at the space at 5, and the whitespace loop then returns 6. The result
                // can equal end.
                var wordEnd = adjusted
                while (wordEnd < end.element && wordEnd - adjusted < 128 && !text[wordEnd].isWhitespace()) wordEnd++
                if (wordEnd - adjusted < 128) adjusted = wordEnd
            }
            while (adjusted < end.element && text[adjusted].isWhitespace()) adjusted++
            return adjusted
        }

        // True when the text from start to the end of the window fits into the available height.
        fun fitsWithin(
            context: CoroutineContext,
            end: Ref.IntRef,
            document: ReadingDocumentUiModel,
            style: TextStyle,
            measurer: TextMeasurer,
            size: Long,
            start: Int,
        ): Boolean {
            context.ensureActive()
            // An empty range always fits. Only the width is constrained, so the measured height
            // can exceed the available height and is compared against it.
            if (start >= end.element) return true
            return measurer.measure(
                createTextSegment(document, document.text.subSequence(start, end.element).toString(), style.fontSize, start),
                style,
                constraints = Constraints(maxWidth = (size shr 32).toInt()),
            ).size.height <= (size and 0xFFFFFFFFL).toInt()
        }
    }

    /**
     * Returns the page that ends at position, which is the page before one starting there. It
     * returns null when position is 0 or less, or when only line breaks come before it.
     */
    suspend fun windowAt(
        document: ReadingDocumentUiModel,
        position: Int,
        size: Long,
        style: TextStyle,
        measurer: TextMeasurer,
        chapterStarts: Set<Int>,
        keepTogetherRanges: List<IntRange>,
    ): ReaderPage? {
        if (position <= 0) return null
        // A page in memory is reused if it ends at most 8 chars before position with only \n or \r
        // in between. Among several such pages, the one ending latest wins.
        synchronized(windows) {
            windows.values
                .filter { page ->
                    page.endExclusive <= position && position - page.endExclusive <= 8 &&
                        (page.endExclusive until position).all { document.text[it] == '\n' || document.text[it] == '\r' }
                }
                .maxByOrNull { it.endExclusive }
        }?.let { return it }
        val context = coroutineContext
        val end = Ref.IntRef()
        end.element = position
        // Trailing line breaks are left out of the page, so end moves back over them. Cancellation
        // is checked every 1024 steps.
        while (end.element > 0 && (document.text[end.element - 1] == '\n' || document.text[end.element - 1] == '\r')) {
            if (end.element % 1024 == 0) context.ensureActive()
            end.element--
        }
        if (end.element == 0) return null
        // The start may be at most 32768 chars before end and never before the latest chapter
        // start below end, so the page stays inside one chapter.
        val minStart = maxOf(end.element - 32768, 0, chapterStarts.filter { it < end.element }.maxOrNull() ?: 0)
        // Binary search for the earliest start whose text still fits before the window end.
        var lo = minStart
        var hi = end.element - 1
        while (lo < hi) {
            // The search assumes that a later start never needs more height than an earlier one.
            // Each probe is moved to a word boundary before it is measured, so the final lo is a
            // raw offset that is aligned again below.
            val mid = lo + (hi - lo) / 2
            val aligned = adjustToWordBoundary(minStart, end, document, mid)
            val fits = fitsWithin(context, end, document, style, measurer, size, aligned)
            if (fits) hi = mid else lo = mid + 1
        }
        var offset = adjustToWordBoundary(minStart, end, document, lo)
        // If alignment pushed the start to end, the page falls back to the last char, stepping
        // back one more when that char is the second half of a surrogate pair.
        if (offset >= end.element) {
            offset = end.element - 1
            if (offset > 0 && document.text[offset].isLowSurrogate() && document.text[offset - 1].isHighSurrogate())
                offset--
        }
        // A start that falls inside a keep-together range (after its first index, up to its last)
        // moves back to the range's first index, so the range stays on one page. This happens only
        // if that index is not below minStart and the text from it still fits. The last matching
        // range in the list is used.
        keepTogetherRanges.findLast { offset > it.first && offset <= it.last }
            ?.let { if (it.first >= minStart && fitsWithin(context, end, document, style, measurer, size, it.first)) offset = it.first }
        val aa = ReaderPage(offset, end.element)
        for (line in ChapterLayout.findRangeSlice(document, offset, end.element)) {
        }
        synchronized(windows) { windows[aa.startOffset] = aa }
        // The page is saved under the same key form loadWindows reads for a single window at that
        // start, so a later loadWindows from aa.startOffset finds it.
        cachedQuery?.let { q ->
            val key = LayoutWindowCache.digestLayout(document, "$q:window:${aa.startOffset}:1")
            cache.saveWindows(key, listOf(aa), document.text)
        }
        return aa
    }

    /**
     * Returns pages that start at from and continue in reading order, at most count of them when
     * count is at least 1. It uses pages from memory or the persistent cache where possible and
     * measures the rest.
     */
    suspend fun loadWindows(
        document: ReadingDocumentUiModel,
        key: String,
        from: Int,
        size: Long,
        style: TextStyle,
        density: Density,
        measurer: TextMeasurer,
        chapterStarts: Set<Int>,
        keepTogetherRanges: List<IntRange>,
        count: Int
    ): List<ReaderPage> {
        val context = coroutineContext
        synchronized(windows) {
            // Pages cached under a different layout key are dropped before the new key is
            // recorded.
            if (cachedQuery != null && cachedQuery != key) windows.clear()
            cachedQuery = key
        }

        // A single page starting exactly at from is looked up first in memory, then in the
        // persistent cache under the one-window key that windowAt also writes.
        val cached: ReaderPage? = synchronized(windows) { windows[from] }
            ?: run {
                val k = LayoutWindowCache.digestLayout(document, "$key:window:$from:1")
                cache.readWindows(document.text, k)?.firstOrNull()
            }

        if (cached != null) {
            synchronized(windows) { windows[cached.startOffset] = cached }
            document.text.subSequence(cached.startOffset, cached.endExclusive)
            for (line in ChapterLayout.findRangeSlice(document, cached.startOffset, cached.endExclusive)) {
            }
            val tl: List<ReaderPage> = when {
                // Chains count windows by recursion. The cached window comes first in the returned
                // list and the later ones follow in reading order.
                count > 1 && cached.endExclusive < document.text.length ->
                    loadWindows(
                        document,
                        key,
                        cached.endExclusive,
                        size,
                        style,
                        density,
                        measurer,
                        chapterStarts,
                        keepTogetherRanges,
                        count - 1
                    )

                else -> emptyList()
            }
            return listOf(cached) + tl
        }

        // Next, a batch persisted for this exact start and count is tried, and its pages are
        // copied into memory.
        val windowKey = LayoutWindowCache.digestLayout(document, "$key:window:$from:$count")
        cache.readWindows(document.text, windowKey)?.let { s ->
            s.forEach { region ->
                for (line in ChapterLayout.findRangeSlice(document, region.startOffset, region.endExclusive)) {
                }
            }
            synchronized(windows) { s.forEach { windows[it.startOffset] = it } }
            return s
        }


        val t = document.text
        val width = (size shr 32).toInt()
        val height = (size and 0xFFFFFFFFL).toInt()
        val result: List<ReaderPage>
        // A zero or negative size cannot be measured, so the whole text becomes one page.
        if (width <= 0 || height <= 0) {
            result = listOf(ReaderPage(0, t.length))
        } else {
            val fontPx = with(density) { style.fontSize.toPx() }.coerceAtLeast(1f)
            val lineH = with(density) { style.lineHeight.toPx() }.coerceAtLeast(fontPx)
            val heightPx = height.toFloat()
            // Example: width 1080 px, font 40 px, line height 60 px and height 1920 px give 1080 /
            // 18 = 60 chars per line and 32 lines. pageCap is then 32 * 60 * 1.5 = 2880 chars.
            val charsPerLine = width / (0.45f * fontPx)
            val linesPerPage = heightPx / lineH
            // Rough character estimate for the first measurement of a page.
            val pageCap = (linesPerPage * charsPerLine * 1.5f).toInt().coerceIn(64, 32768)


            val out = ArrayList<ReaderPage>()
            var first = from.coerceIn(0, t.length)
            // A start on the second half of a surrogate pair moves back one so the pair stays
            // whole.
            if (first in 1..<t.length && t[first].isLowSurrogate() && t[first - 1].isHighSurrogate()) first--
            var start = LineBreakUtils.skipLineBreaks(first, t)
            while (start < t.length) {
                context.ensureActive()
                // No segment reaches more than 32768 chars past its start or past the end of the
                // text.
                val ceiling = minOf(32768, t.length - start) + start
                var segmentEnd = minOf(start + pageCap, ceiling)
                var textSegment: AnnotatedString =
                    createTextSegment(document, t.subSequence(start, segmentEnd).toString(), style.fontSize, start)
                var textLayoutResult: TextLayoutResult =
                    measurer.measure(textSegment, style, constraints = Constraints(maxWidth = width, maxHeight = height))
                // Double the segment until it overflows the page or reaches the ceiling.
                while (!textLayoutResult.hasVisualOverflow && segmentEnd < ceiling) {
                    context.ensureActive()
                    // Starting from a 2880-char segment, the next tries are 5760, 11520 and 23040
                    // chars, then the ceiling.
                    segmentEnd = minOf((segmentEnd - start) * 2 + start, ceiling)
                    textSegment =
                        createTextSegment(document, t.subSequence(start, segmentEnd).toString(), style.fontSize, start)
                    textLayoutResult =
                        measurer.measure(textSegment, style, constraints = Constraints(maxWidth = width, maxHeight = height))
                }
                // With no overflow, the whole segment fits, which can only happen at the ceiling.
                // With overflow, the break is the end of the last line whose bottom is within the
                // height. If no line fits, the first line's end is used, and the coercion keeps k
                // at least 1.
                val k = if (!textLayoutResult.hasVisualOverflow) {
                    textSegment.length
                } else {
                    val paragraph = textLayoutResult.multiParagraph
                    val lastLine = (0..<paragraph.lineCount).lastOrNull { paragraph.getLineBottom(it) <= heightPx }
                    paragraph.getLineEnd(lastLine ?: 0, false).coerceIn(1, textSegment.length)
                }
                // The break moves back to the first chapter start strictly inside the page, so
                // each chapter begins a new page. It then moves to the first index of the earliest
                // keep-together range the break would split. safeBreakOffset is applied before and
                // after these cuts.
                val endExclusive = FieldTypeConverters.safeBreakOffset(
                    t,
                    start,
                    FieldTypeConverters.safeBreakOffset(t, start, start + k)
                        .let { limit ->
                            chapterStarts.asSequence().filter { it > start && it < limit }.minOrNull() ?: limit
                        }
                        .let { limit ->
                            keepTogetherRanges.asSequence()
                                .filter { it.first > start && limit > it.first && limit <= it.last }
                                .minOfOrNull { it.first } ?: limit
                        }
                )
                val pageRange = start.coerceIn(0, t.length) until endExclusive.coerceIn(0, t.length)
                // A page made only of whitespace or U+FEFF chars is dropped, and the next page
                // starts after it.
                if (pageRange.all { t[it].isWhitespace() || t[it] == '\ufeff' }) {
                    start = LineBreakUtils.skipLineBreaks(endExclusive, t)
                    continue
                }
                out.add(ReaderPage(start, endExclusive))
                if (out.size <= 8 || out.size % 64 == 0) {
                    out.toList()
                }
                // The count check comes after the add, so a count of 0 or less still yields one
                // page.
                if (out.size >= count) break
                start = LineBreakUtils.skipLineBreaks(endExclusive, t)
            }
            // If every page was dropped as blank, one page from first covering up to 32768 chars
            // is returned, so the result is never empty.
            result = if (out.isEmpty()) listOf(ReaderPage(first, minOf(32768, t.length - first) + first)) else out
        }
        // The pages are stored in memory by start offset and persisted under the key for this
        // start and count, which the batch lookup above reads.
        synchronized(windows) { for (page in result) windows[page.startOffset] = page }
        cache.saveWindows(windowKey, result, document.text)
        return result
    }
}
