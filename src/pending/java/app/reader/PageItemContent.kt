/*
 * Returns the lazy-list item lambda for one page. A page spans from its entry in pageStarts to the
 * next entry, and the last page ends at the document length. The shown range is also capped at
 * loadedLength: with pageStarts [0, 500, 1000], a length of 1400 and 1200 characters loaded, index
 * 2 shows 1000 to 1200. PageLoadCoroutine produces the text and runs again when the document, the
 * bounds or the font size change. Once text exists, a DrawPageLayout observer gets the item's
 * global position and a PageTextLayoutCallback gets its text layout, and both share pageLayouts
 * and the mutable states.
 */
package app.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.layout.PageTextLayoutCallback
import app.reader.chapters.ReadingDocumentUiModel

/**
 * Item content of the page list: loads the text of one page and shows a fixed-height
 * placeholder until it is available.
 */
internal fun pageItemContent(
    pageStarts: List<Int>,
    text: ReadingDocumentUiModel,
    loadedLength: Int,
    layoutStyle: TextStyle,
    onPageLoad: (String) -> AnnotatedString,
    pagerState: MutableState<Int>,
    listState: LazyListState,
    outerPadding: Int,
    pageLayouts: Map<Int, ReaderPage>,
    measuredState: MutableState<Boolean>,
    anchorState: MutableState<Int>,
    startProgress: IntState,
    progressBar: IntState
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val pageStart = pageStarts[index]
    val pageEnd = pageStarts.getOrNull(index + 1) ?: text.text.length
    // Only text that has been loaded so far can be shown on this page.
    val windowEnd = minOf(pageEnd, loadedLength)
    val pageText = produceState<AnnotatedString?>(
        null,
        text,
        pageStart,
        windowEnd,
        layoutStyle.fontSize,
        producer = PageLoadCoroutine(onPageLoad, text, pageStart, windowEnd, layoutStyle)
    ).value
    if (pageText == null) {
        // This fixed 300dp box stands in while the produced value is still its initial null.
        Box(Modifier.fillMaxWidth().height(300.dp))
    } else {
        val modifier = Modifier.fillMaxWidth()
        // The observer is rebuilt only when one of these keys changes. measuredState, anchorState
        // and startProgress are not keys, so the first instances passed in stay captured.
        val layoutObserver = remember(
            pagerState,
            listState,
            outerPadding,
            pageStarts,
            pageLayouts,
            index,
            layoutStyle,
            pageStart
        ) {
            DrawPageLayout(
                index,
                listState,
                pageLayouts,
                layoutStyle,
                pageStart,
                outerPadding,
                pageStarts,
                pagerState,
                measuredState,
                anchorState,
                startProgress
            )
        }
        // The position observer is attached only once the text has loaded, so the placeholder
        // never reports a position.
        val pageModifier = modifier.onGloballyPositioned(layoutObserver)
        // The callback is rebuilt only when these four keys change, and progressBar is not among
        // them.
        val onTextLayout = remember(pageLayouts, index, pageStarts, outerPadding) {
            PageTextLayoutCallback(pageLayouts, index, outerPadding, pageStarts, progressBar)
        }
        Text(
            text = pageText,
            modifier = pageModifier,
            onTextLayout = onTextLayout,
            style = layoutStyle
        )
    }
}
