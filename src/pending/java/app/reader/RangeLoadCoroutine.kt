/*
 * Drives RSVP display of one sentence. It starts from the controller's anchor offset and reuses
 * the cached range when that range still fits. Without audio following it only computes and caches
 * that first range. With audio following it presents successive ranges, timing each from its
 * reading units and the words-per-minute setting. It stops when the RSVP mode generation changes
 * or presentation is refused. Cancellation is rethrown and any other exception goes to
 * controller.onError.
 */
package app.reader

import android.os.SystemClock
import app.reader.chapters.ReadingMetrics
import reader.domain.model.PaceUnit
import reader.domain.model.ReadingMode
import java.util.concurrent.CancellationException

class RangeLoadCoroutine(
    private val enableRsvp: Boolean,
    private val controller: ReaderViewModel,
    private val followAudio: Boolean,
    private val paceUnit: PaceUnit,
    private val tokenizer: ReaderEventMarker,
    private val wordsPerPracticeMinute: Int,
    private val finishWhenDone: Boolean,
    private val onFinished: () -> Unit,
    private val sentence: CharSequence,
    private val cachedRangeState: j1.q1_2<PresentationCommand?>,
    private val rangeEnd: Int,
    private val mode: j1.q1_2<ReaderUiState>,
) {
    suspend fun run() {
            // Nothing is computed or cached when RSVP is off.
            if (!enableRsvp) return
            try {
                val start = controller.uiState.value.anchorOffset
                // The cached range counts only if it starts exactly at the anchor and ends no
                // later than rangeEnd.
                val cachedRange = cachedRangeState.value
                    ?.takeIf { it.start == start && it.endExclusive <= rangeEnd }
                val range = cachedRange ?: app.utils.Z(v10.p0_2.a) {
                    ReadingRanges.spanAround(sentence, start, rangeEnd, paceUnit)
                }
                if (!followAudio) {
                    cachedRangeState.value = range
                } else {
                    var next: PresentationCommand? = range
                    // The generation is captured once, so a restart or mode switch during the loop
                    // ends it.
                    val generation = mode.value.playbackGeneration
                    var lastEnd: Long? = null
                    while (
                        next != null &&
                        controller.isModeActive(
                            ReadingMode.RSVP,
                            generation
                        )
                    ) {
                        // With WORDS pacing every range counts as one unit. Other units count the
                        // range text, clamped to at least 1.
                        val intervalWords = if (paceUnit == PaceUnit.WORDS) {
                            1
                        } else {
                            // If the tokenizer is any other type, this cast throws
                            // ClassCastException, which reaches onError.
                            tokenizer as DefaultReaderEventMarker
                            ReadingMetrics.countReadingUnits(
                                next.text,
                                paceUnit,
                                TextSegmentation.DEFAULT,
                            ).coerceAtLeast(1)
                        }
                        val duration = ReadingMetrics.readingDurationMillis(
                            visibleWords = intervalWords,
                            wordsPerMinute = wordsPerPracticeMinute,
                        )
                        // A null result from presentRange ends the run without any finish action.
                        lastEnd = controller.presentRange(generation, next, duration)
                            ?: return
                        // The shown range becomes the cache entry and the starting point for the
                        // next range.
                        val shown = next
                        cachedRangeState.value = shown
                        next = app.utils.Z(v10.p0_2.a) {
                            ReadingRanges.after(
                                sentence,
                                shown,
                                rangeEnd,
                                paceUnit
                            )
                        }
                        // Passes the time left until lastEnd, clamped at zero: lastEnd 5000 at
                        // 4800 gives 200, and 5100 gives 0.
                        ma.p(
                            (lastEnd!! - SystemClock.elapsedRealtime()).coerceAtLeast(
                                0L
                            )
                        )
                    }
                    // A loop that ended because the mode was left skips both finish actions.
                    if (!controller.isModeActive(ReadingMode.RSVP, generation)) return
                    if (finishWhenDone) {
                        onFinished()
                    } else {
                        controller.finishAt(sentence.length)
                    }
                }
            } catch (cause: CancellationException) {
                // Cancellation is rethrown so it is not reported through onError.
                throw cause
            } catch (cause: Exception) {
                controller.onError(cause)
            }
        }
}
