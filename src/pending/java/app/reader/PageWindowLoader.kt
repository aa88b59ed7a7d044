/*
 * Builds the page windows that pageState holds around initialPage for the current layout key. With
 * search enabled, it loads one chapter range through document and publishes it as a single window.
 * Otherwise it reuses a matching snapshot while the page still has neighbours. If not, it
 * publishes the page from paginator.windowAt, waits one frame, and then replaces it with the pages
 * from paginator.pagesAround unless chunking is disabled. Errors other than cancellation are
 * passed to viewModel.handleFailure.
 */
package app.reader

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import app.reader.chapters.ReadingDocumentUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

class PageWindowLoader(
    private val initialPage: Int?,
    private val bounds: Long,
    private val searchEnabled: Boolean,
    private val document: ReadingDocumentUiModel,
    private val text: CharSequence,
    private val layoutKey: ReaderLayoutKey,
    private val style: TextStyle,
    private val chunkingDisabled: Boolean,
    private val viewModel: ReaderViewModel,
    private val pageState: MutableState<ReaderPaginationSnapshot?>,
    private val paginator: WindowPaginator,
    private val density: Density,
    private val measurer: TextMeasurer,
    private val seenKeys: Set<Any?>,
    private val pendingItems: List<Any?>,
    private val searchState: MutableState<Boolean>,
    private val pageIndexState: MutableIntState
) {
    suspend fun load() {
        // A null initialPage means there is nothing to load.
        val start = initialPage ?: return
        // bounds packs the width into the high and the height into the low 32 bits
        if ((bounds shr 32).toInt() <= 1 || (bounds and 0xFFFFFFFFL).toInt() <= 1) {
            return
        }
        try {
            // The search path skips the snapshot reuse and pagination below.
            if (searchEnabled) {
                val starts = document.verticalStarts
                val start2 = if (starts != null) {
                    val searchStart = starts.binarySearch(start)
                    val startIndex2 = if (searchStart < 0) {
                        // A miss returns -(insertionPoint)-1, so this picks the last chapter start
                        // below the offset: with starts [0, 100, 250] and start 120, the search
                        // gives -3 and foundStart is 1 (offset 100); an offset before the first
                        // start gives -1, which is raised to 0.
                        val foundStart = -searchStart - 2
                        if (foundStart < 0) 0 else foundStart
                    } else {
                        searchStart
                    }
                    startIndex2
                } else {
                    null
                }
                val startCharPos = if (starts == null || start2 == null) {
                    val charLength = text.length
                    val coercedOffset = start.coerceIn(0, charLength - 1)
                    coercedOffset
                } else {
                    val chapterStart = starts[start2]
                    chapterStart
                }
                val nextStart = if (starts != null && start2 != null) starts.getOrNull(start2 + 1) else null
                // The window ends at the next chapter start; after the last chapter, or with no
                // starts, it ends 2048 characters later but never past the text end.
                val endCharPos = nextStart ?: minOf(text.length, startCharPos + 2048)
                withContext(Dispatchers.IO) {
                    document.loadRange(startCharPos, endCharPos)
                }
                // The final false marks this window as not covering the whole text.
                pageState.value = ReaderPaginationSnapshot(layoutKey, listOf(PageWindow(startCharPos, endCharPos)), style, false)
                return
            }
            val currentSnapshot = pageState.value
            // A snapshot built for another layout key is ignored, so its offsets are never reused.
            val existingSnapshot = if (currentSnapshot != null && currentSnapshot.key == layoutKey) currentSnapshot else null
            var pageIndex = -1
            val pages: List<PageWindow>? = existingSnapshot?.pages
            if (pages != null) {
                for (index in pages.indices) {
                    // Windows are half-open: start belongs to a page when startOffset <= start <
                    // endExclusive.
                    if (start >= pages[index].startOffset && start < pages[index].endExclusive) {
                        pageIndex = index
                        break
                    }
                }
            }
            if (pageIndex >= 0 && existingSnapshot != null) {
                // Keeps the current windows when at least two pages follow the match and a page
                // precedes it, or the first window already starts at 0. With five pages, matches
                // at index 1 or 2 return here, while a match at index 3 or 4 reloads.
                if (pageIndex < existingSnapshot.pages.lastIndex - 1 && (pageIndex > 0 || existingSnapshot.pages.first().startOffset == 0)) {
                    return
                }
            }
            val startOffset = if (pageIndex < 0 || existingSnapshot == null) {
                // Empty text makes this range empty, so coerceIn throws and the catch below hands
                // the error to handleFailure.
                start.coerceIn(0, text.length - 1)
            } else {
                existingSnapshot.pages[pageIndex].startOffset
            }
            val resolvedPage = withContext(Dispatchers.Default) {
                paginator.windowAt(document, layoutKey, startOffset, bounds, style, density, measurer, seenKeys, pendingItems)
            }
            if (pageIndex < 0) {
                val sizeCountCheckStart = listOf(resolvedPage)
                // The flag is true only when this single window spans the whole text.
                val snapshot = ReaderPaginationSnapshot(layoutKey, sizeCountCheckStart, style, resolvedPage.startOffset == 0 && resolvedPage.endExclusive == text.length)
                pageState.value = snapshot
                // Lets one frame draw the single page before the slower pagesAround call runs.
                withFrameNanos { }
            }
            if (chunkingDisabled) {
                return
            }
            val loadedPages = withContext(Dispatchers.Default) {
                paginator.pagesAround(resolvedPage, text, document, layoutKey, bounds, style, density, measurer, seenKeys, pendingItems)
            }
            // When reusing a found page during search, the new snapshot waits until searchState
            // turns false or pageIndexState no longer equals startOffset.
            if (pageIndex >= 0 && searchState.value) {
                snapshotFlow { !searchState.value || pageIndexState.intValue != startOffset }.first { it }
            }
            val snapshot2 = ReaderPaginationSnapshot(layoutKey, loadedPages, style, loadedPages.first().startOffset == 0 && loadedPages.last().endExclusive == text.length)
            pageState.value = snapshot2
        } catch (cancellationException: CancellationException) {
            // Cancellation is rethrown so the generic catch does not report it as a failure.
            throw cancellationException
        } catch (throwable: Exception) {
            viewModel.handleFailure(throwable)
        }
    }
}
