/*
 * Moves a pager to the requested page, which is clamped to the items and written to indexState
 * first. When animated, neighbouring pages use goNext or goPrevious; every other case jumps.
 */
package app.reader

import androidx.compose.runtime.MutableIntState

class PageSyncContinuation(
    private val initialIndex: Int,
    private val items: List<Any?>,
    private val pagerState: PageNavigator,
    private val animated: Boolean,
    private val indexState: MutableIntState,
) {
    suspend fun syncPage() {
        // With no items the range is empty and coerceIn throws.
        val safeRequest = initialIndex.coerceIn(items.indices)
        indexState.intValue = safeRequest
        if (pagerState.getPageIndex() == safeRequest) return

        when {
            animated && safeRequest == pagerState.getPageIndex() + 1 ->
                pagerState.goNext { _, _ -> }
            animated && safeRequest == pagerState.getPageIndex() - 1 ->
                pagerState.goPrevious { _, _ -> }
            else -> {
                // With a request of 9 and pageIndexRange 0..5, the pager lands on 5 while
                // indexState holds 9.
                pagerState.updatePageIndex(safeRequest.coerceIn(pagerState.pageIndexRange))
            }
        }
    }
}
