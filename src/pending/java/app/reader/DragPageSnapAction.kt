/*
 * A no-argument callback that may move the reader one page after a drag. It returns early while an
 * animation runs, or if the drag covered less than 12% of the page width. Otherwise, when the
 * neighbouring index differs from the current page, it launches HighlightFlashCoroutine on the
 * given scope with the target index and the shared page, drag, fling and animation states.
 */
package app.reader

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragPageSnapAction(
    private val dragOffset: Ref.FloatRef,
    private val layoutState: r2.f0_2,
    private val pageList: List<*>,
    private val scope: CoroutineScope,
    private val isAnimating: MutableState<Boolean>,
    private val currentPage: MutableIntState,
    private val reverse: Boolean,
    private val onPageChange: z.b_2,
    private val isDragging: MutableState<Boolean>,
    private val isFlinging: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        if (isAnimating.value) return
        // The width is packed into the upper 32 bits of the measured size.
        val pageWidth = ((layoutState as r2.a1_2).B shr 32).toInt()
        // For example, with a page 1000 px wide, any drag shorter than 120 px in either direction
        // is ignored.
        if (abs(dragOffset.element) < pageWidth * 0.12f) return

        val pageIndex = currentPage.intValue
        // A negative offset (dragging left) targets the next page and a positive one the previous
        // page. coerceIn keeps the target inside the list, so dragging right on page 0 yields 0
        // and nothing launches.
        val targetPage = (pageIndex + if (dragOffset.element < 0f) 1 else -1)
            .coerceIn(0, pageList.size - 1)

        if (targetPage != currentPage.intValue) {
            scope.launch(
                block = HighlightFlashCoroutine(
                    reverse,
                    onPageChange,
                    targetPage,
                    isAnimating,
                    currentPage,
                    isDragging,
                    isFlinging,
                ),
            )
        }
    }
}
