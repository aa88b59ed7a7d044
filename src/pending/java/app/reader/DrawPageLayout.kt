/*
 * Draw callback for one pager page. It draws the page's own content first. It then asks
 * ReaderPageSlider whether a cursor should be placed, passing the pager, stored page layouts,
 * texts and the shared visibility, loading, selection and layout state objects. Only when the
 * answer is yes and this page is the pager's current page does it query that page's stored layout.
 */
package app.reader

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class DrawPageLayout(
    val pageIndex: Int,
    val pagerState: PagerState,
    val pageLayouts: Map<Int, TextLayoutResult>,
    textStyle: TextStyle,
    startIndex: Int,
    val pageCount: Int,
    val pageTexts: List<Any>,
    val visibleState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val selectionState: MutableState<Boolean>,
    val layoutState: MutableIntState,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Content is drawn before the cursor check, whatever the outcome.
        scope.drawContent()
        val placeCursor = ReaderPageSlider.shouldPlaceCursor(
            pagerState,
            pageCount,
            pageLayouts,
            pageTexts,
            visibleState,
            loadingState,
            selectionState,
            layoutState,
        )
        // Pages other than the current one skip the layout query even when placement is allowed.
        if (placeCursor && pagerState.currentPage == pageIndex) {
            pageLayouts[pageIndex]?.getOffsetForPosition(Offset(0f, pagerState.currentPageOffsetFraction))
        }
    }
}
