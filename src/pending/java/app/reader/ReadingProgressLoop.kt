/*
 * Animates progress across the current page of pageList and then advances pageIndexState to the
 * next page. It runs only when scrollFlag is set, the page index is valid and enabled is true.
 * After the animation, it moves to the next page, or on the last page sets resumeState once and
 * calls onDone.
 */
package app.reader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import app.reader.chapters.ReadingMetrics
import reader.domain.model.PaceUnit
import kotlin.math.roundToInt

class ReadingProgressLoop(
    private val pageList: List<PageRange>,
    private val enabled: Boolean,
    private val position: Int,
    private val positionProvider: (Int) -> Float,
    private val offset: Int,
    private val animator: Animatable<Float, AnimationVector1D>,
    private val onPosition: (Int) -> Unit,
    private val text: AnnotatedString,
    private val pace: PaceUnit,
    private val style: TextStyle2,
    private val lineHeight: Int,
    private val onDone: (Int) -> Unit,
    private val autoScroll: Boolean,
    private val scrollFlag: MutableState<Boolean>,
    private val pageIndexState: MutableIntState,
    private val onProgress: (PageRange, Float) -> Unit,
    private val resumeState: MutableState<Boolean>
) {
    suspend fun run() {
        val rawText = text.text
        if (!scrollFlag.value || pageList.isEmpty()) return
        val range = pageList.getOrNull(pageIndexState.intValue)
        if (range == null || !enabled) return
        // A position outside the current page falls back to the page start.
        val scrollPosition = if (position >= range.start && position < range.end) position else range.start
        animator.snapTo(positionProvider(offset + scrollPosition))
        onPosition(range.start)
        val units = ReadingMetrics.unitCount(rawText.subSequence(range.start, range.end), pace, style)
        val currentProgress = animator.value
        val lineCount = ReadingMetrics.durationFor(units, lineHeight)
        // Only the remaining fraction is animated: with the animator at 0.25 and a duration of
        // 4000, the tween runs (0.75 × 4000) = 3000 ms; a rounded result of 0 snaps straight to 1.
        val totalSteps = ((1.0f - currentProgress.coerceIn(0.0f, 1.0f)) * lineCount).roundToInt()
        if (totalSteps == 0) {
            animator.snapTo(1.0f)
        } else {
            animator.animateTo(1.0f, tween(durationMillis = totalSteps, easing = LinearEasing)) {
                onProgress(range, value)
            }
        }
        if (pageIndexState.intValue < pageList.lastIndex) {
            pageIndexState.intValue = pageIndexState.intValue + 1
            return
        }
        // resumeState stops onDone from firing again while it stays true.
        if (!resumeState.value) {
            resumeState.value = true
            // Auto-scroll reports the page end; otherwise it reports the full text length.
            val completionOffset = if (autoScroll) range.end else rawText.length
            onDone(completionOffset)
        }
    }
}
