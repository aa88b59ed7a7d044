package app.reader.paging

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.cancelAndJoin

/**
 * Picks [start] or [end] by the area that contains [p] and by whether [q] lies
 * left or right of [p]; the picked config is enabled through [state].
 */
class StartEdgeResolver(
    private val start: DragConfig,
    private val end: DragConfig,
    private val state: PageNavigator.EdgeAnimator,
    private val startCheck: Lazy<Rect>,
    private val endCheck:   Lazy<Rect>,
) {

    /**
     * The start area is picked only when q lies left of p, the end area only when q lies right of
     * it; otherwise null is returned and the animator is left untouched.
     */
    suspend fun resolve(p: Offset, q: Offset): DragConfig? {
        val found = when {
            startCheck.value.contains(p) && q.x < p.x -> start
            endCheck.value.contains(p) && q.x > p.x -> end
            else -> null
        } ?: return null
        // Waits for the running job to finish cancelling and stops the animation before the page
        // index is read, so the captured page is current.
        state.job?.cancelAndJoin()
        state.stop()
        val page = state.pageIndex
        return found.withEnabled { state.animateEdges(found, page) }
    }
}
