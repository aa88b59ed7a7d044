package app.reader.paging

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.cancelAndJoin

/**
 * Picks [start] or [end] by the area that contains [p];
 * the picked config is enabled through [state].
 */
class EndEdgeResolver(
    private val start: DragConfig,
    private val end: DragConfig,
    private val state: PageNavigator.EdgeAnimator,
    private val startCheck: Lazy<Rect>,
    private val endCheck:   Lazy<Rect>,
) {

    /**
     * Unlike the start resolver, q is ignored; the start area wins when both contain p.
     */
    suspend fun resolve(p: Offset, q: Offset): DragConfig? {
        val found = when {
            startCheck.value.contains(p) -> start
            endCheck.value.contains(p) -> end
            else -> null
        } ?: return null
        // Cancels and waits for the previous job before stopping, so the old animation cannot
        // resume after the page index is captured.
        state.job?.cancelAndJoin()
        state.stop()
        val page = state.pageIndex
        return found.withEnabled { state.animateEdges(found, page) }
    }
}
