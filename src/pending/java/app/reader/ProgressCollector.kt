/*
 * Turns each emitted target into a scroll of the lazy list, measured in viewport heights. emit
 * only forwards to collectProgress. The holders let callers swap callbacks without rebuilding the
 * collector. The range callback maps the new first visible item and offset to a location, which is
 * stored in progressHolder and then reported. loadingLock is passed to ReaderUtils.setMenuVisible
 * as true around the scroll and reset in finally, even if scrolling throws.
 */
package app.reader

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import hsdp.ReaderUtils
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(
    private val source: LazyListState,
    private val loadingLock: MutableState<Boolean>,
    private val rangeCallbackHolder: MutableState<(Int, Int) -> Int?>,
    private val progressHolder: MutableIntState,
    private val valueCallbackHolder: MutableState<(Int) -> Unit>,
    private val completionCallbackHolder: MutableState<(() -> Unit)?>
) : FlowCollector<Int> {
    override suspend fun emit(target: Int) {
        collectProgress(target)
    }

    suspend fun collectProgress(target: Int) {
        // Viewport height in pixels, so a target of 2 on a 1000-pixel viewport asks for a
        // 2000-pixel scroll.
        val range = source.layoutInfo.viewportEndOffset - source.layoutInfo.viewportStartOffset
        ReaderUtils.setMenuVisible(loadingLock, true)
        try {
            // scrollBy returns the distance actually consumed, and 0 means the list was already at
            // that edge, so no location is reported.
            val visibleOffset = source.scrollBy(target.toFloat() * range)
            if (visibleOffset != 0.0f) {
                // Waiting one frame lets the first visible index and offset reflect the new layout
                // before they are read.
                withFrameNanos { }
                rangeCallbackHolder.value(source.firstVisibleItemIndex, source.firstVisibleItemScrollOffset)?.let { targetLocation ->
                    progressHolder.intValue = targetLocation
                    valueCallbackHolder.value(targetLocation)
                }
            }
        } finally { ReaderUtils.setMenuVisible(loadingLock, false) }
        // Only forward targets that leave the list unable to scroll further fire completion, and a
        // zero or negative target never does.
        if (target > 0 && !source.canScrollForward) completionCallbackHolder.value?.invoke()
    }
}
