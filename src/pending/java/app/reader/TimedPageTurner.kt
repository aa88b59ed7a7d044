/*
 * Drives automatic page turns from a progress timer. run pauses the timer unless auto-turning is
 * on, speed is enabled and playback is not paused. Then STEADY stops the controller, TIMED_PAGE
 * starts the timer and polls it, and the beat modes do nothing. Polling sends each progress
 * fraction to the controller for the session held in stateHolder. When the timer finishes, it
 * either re-sets the current page, calls onFinish or turns the page, and then returns.
 */
package app.reader

import androidx.compose.runtime.MutableState
import app.reader.chapters.ReadingProgressTimer
import app.reader.chapters.ReadingTick
import kotlinx.coroutines.delay
import reader.domain.model.ReadingMode

private class TimedPageTurner(
    private val autoTurning: Boolean,
    private val speedEnabled: Boolean,
    private val paused: Boolean,
    private val timer: ReadingProgressTimer,
    private val mode: ReadingMode,
    private val controller: ReaderPlaybackController,
    private val pages: List<ReaderPage>,
    private val pageIndex: Int,
    private val currentPage: ReaderPage,
    private val finishOnLast: Boolean,
    private val onFinish: () -> Unit,
    private val stateHolder: MutableState<ReaderUiState>,
    private val settings: ReaderPageMapSettings,
    private val pageLimit: Int,
    private val pageState: MutableState<ReaderPage>,
) {
    suspend fun run() {
        if (!autoTurning || !speedEnabled || paused) {
            timer.pause()
            return
        }
        when (mode) {
            ReadingMode.STEADY -> controller.stop()
            ReadingMode.TIMED_PAGE -> {
                timer.ensureStarted()
                if (autoTurning && mode == ReadingMode.TIMED_PAGE) pollTimedTurns()
            }
            ReadingMode.BEAT_TIMED,
            ReadingMode.BEAT_CONTINUOUS,
            ReadingMode.BEAT_CONTINUOUS_TIMED -> Unit
        }
    }

    private suspend fun pollTimedTurns() {
        while (true) {
            // Waits before each timer check.
            delay(50)
            val tick = timer.poll()
            // Only a Progress tick in TIMED_PAGE with auto-turning on keeps the loop going. Idle
            // and Finished ticks both return.
            when (tick) {
                is ReadingTick.Progress -> {
                    controller.setProgress(stateHolder.value.session, tick.fraction.toFloat())
                    if (!autoTurning || mode != ReadingMode.TIMED_PAGE) return
                }
                ReadingTick.Finished -> {
                    if (!controller.canAdvance(mode, stateHolder.value.session)) return
                    // Progress is reset to zero before any of the three outcomes below, so the
                    // next page starts from an empty bar.
                    controller.setProgress(stateHolder.value.session, 0f)
                    // For example, with three pages and pageIndex 2, getOrNull(3) gives null, so
                    // there is no next start.
                    val nextPage = pages.getOrNull(pageIndex + 1)
                    val nextStart = nextPage?.startOffset
                    // No next page, an incomplete page map and a current page ending before
                    // pageLimit mean more pages may still be mapped. So the current page is
                    // written back to pageState instead of finishing.
                    if (nextStart == null &&
                        !settings.complete &&
                        currentPage.endExclusive < pageLimit
                    ) {
                        pageState.value = currentPage
                        return
                    }
                    if (nextStart == null && finishOnLast) {
                        onFinish()
                        return
                    }
                    // nextStart can still be null here, when the map is complete or the page
                    // reaches pageLimit while finishOnLast is false.
                    controller.turnPage(
                        mode,
                        currentPage.startOffset,
                        currentPage.endExclusive,
                        nextStart,
                        stateHolder.value.session,
                    )
                    return
                }
                ReadingTick.Idle -> return
            }
        }
    }
}
