/*
 * Holds the current page index and the active EdgeAnimator in Compose state, and turns pages
 * forward or back by running a PageTurn inside coroutineScope. Each turn first cancels the range's
 * running job, then checks that the target index is within pageCount.
 */
package app.reader.paging

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

import app.reader.ThunkInvoker

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

class PageNavigator(pageCount: Int = 0, pageIndex: Int = 0) {
    val pageIndexState = mutableStateOf(pageIndex)
    /**
     * A plain var rather than snapshot state, so changing it does not notify readers.
     */
    var pageCount = pageCount
    val rangeState = mutableStateOf<EdgeAnimator?>(null)

    val pageIndex
        get() = pageIndexState.value

    val range
        get() = rangeState.value

    inner class EdgeAnimator(
        val startPosition: Long,
        val leftEdge: Edge,
        val rightEdge: Edge,
        val forward: z.b_2,
        val backward: z.b_2,
    ) {
        val edgeState = derivedStateOf(ThunkInvoker(this, 10))
        var job: Job? = null
        /**
         * Runs the forward edge to completion before starting the backward one.
         */
        suspend fun animateEdges() {
            forward.e(rightEdge)
            backward.e(leftEdge)
        }
    }

    suspend fun goNext(f: suspend (z.b_2, d2.i_2) -> Unit) {
        val range = range ?: return
        val positionCollector = PositionCollector(f)
        // Cancellation happens before the bounds check, so on the last page of 5 (index 4) the job
        // is still cancelled even though no turn starts.
        range.job?.cancel()
        val pageIndex = pageIndex + 1
        if (pageIndex in 0 until pageCount)
            // coroutineScope suspends until PageTurn and any children it launches finish.
            coroutineScope(PageTurn(range, positionCollector, this, pageIndex))
    }

    suspend fun goPrevious(f: suspend (z.b_2, d2.i_2) -> Unit) {
        val range = range ?: return
        // Unlike goNext, the callback is wrapped in PreviousPositionCollector.
        val positionCollector = PreviousPositionCollector(f)
        range.job?.cancel()
        val pageIndex = pageIndex - 1
        if (pageIndex in 0 until pageCount) coroutineScope(
            PageTurn(
                range,
                positionCollector,
                this,
                pageIndex
            )
        )
    }
}
