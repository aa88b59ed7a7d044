/*
 * Plays one timed step over a text range. It resumes a progress animation from the range's current
 * position and animates it linearly to 1 over the time the range's reading units take at the given
 * words per minute, reporting each frame. It then moves the index to the next range or, if there
 * is none, sets the shared finished flag and calls onFinished. Once that flag is set, later calls
 * return at once.
 */
package app.reader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import app.reader.chapters.ReadingMetrics
import kotlin.math.roundToInt

suspend fun SelectionScrollJob(
    enabled: Boolean,
    range: IntRange?,
    currentIndex: Int,
    progress: Animatable<Float, AnimationVector1D>,
    progressAt: (Int) -> Float,
    indexOffset: Int,
    onIndexChange: (Int) -> Unit,
    wordMode: Boolean,
    unitType: ReadingUnitType,
    text: AnnotatedString,
    wordsPerMinute: Int,
    nextRange: IntRange?,
    onFinished: () -> Unit,
    finished: MutableState<Boolean>,
    onProgress: (IntRange, Float) -> Unit,
) {
    // A disabled or finished job does nothing, not even advancing to the next range.
    if (!enabled || finished.value) return
    if (range != null) {
        // Resumes from the current index if it lies inside the range, otherwise from its start.
        // For range 10..20 with current index 14, progress snaps to progressAt(indexOffset + 14).
        val startIndex = currentIndex.takeIf { it in range } ?: range.first
        progress.snapTo(progressAt(indexOffset + startIndex))
        if (currentIndex != range.first) {
            onIndexChange(range.first)
        }
        // In word mode counting words, each range is treated as one word; otherwise the units in
        // the range's text are counted.
        val unitCount = if (!wordMode || unitType != ReadingUnitType.WORDS) {
            ReadingMetrics.countUnits(
                text.text.subSequence(range.first, range.last + 1),
                unitType,
                ReaderTelemetry
            )
        } else {
            1
        }
        val currentProgress = progress.value
        val durationMillis = ReadingMetrics.durationMillis(unitCount, wordsPerMinute)
        // Only the part of the range not yet shown is animated
        val remainingMillis = ((1f - currentProgress.coerceIn(0f, 1f)) * durationMillis).roundToInt()
        // For example, progress 0.25 with a 2000 ms duration leaves 1500 ms. A result of zero
        // jumps straight to the end without any onProgress call.
        if (remainingMillis == 0) {
            progress.snapTo(1f)
        } else {
            progress.animateTo(1f, tween(durationMillis = remainingMillis, easing = LinearEasing)) {
                onProgress(range, value)
            }
        }
    }
    // A null range comes straight here. With a next range only the index moves and finished stays
    // false, so the step can run again.
    if (nextRange != null) {
        onIndexChange(nextRange.first)
        return
    }
    finished.value = true
    onFinished()
}
