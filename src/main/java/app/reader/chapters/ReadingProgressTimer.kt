/*
 * Keeps reading time for a text whose full duration follows from a word count and a
 * words-per-minute pace. Elapsed time is the accumulated millis plus any span running since
 * startedAtMillis; setProgress and reconfigure rewrite the accumulated part and restart a running
 * span.
 */
package app.reader.chapters

import android.os.SystemClock
import app.clock.MonotonicClock
import kotlin.math.roundToLong

internal class ReadingProgressTimer(private val clock: MonotonicClock, var wordsPerMinute: Int) {
    private var wordCount = 0
    private var accumulatedMillis = 0L
    private var startedAtMillis: Long? = null
    private var paused = false

    init {
        require(wordsPerMinute > 0)
    }

    fun elapsedMillis(): Long {
        val active = startedAtMillis?.let { current ->
            (SystemClock.elapsedRealtime() - current).coerceAtLeast(0)
        } ?: 0L

        return accumulatedMillis + active
    }

    fun setProgress(progress: Double) {
        require(progress.isFinite() && progress in 0.0..1.0)
        // Progress scales the full duration: 300 words at 200 per minute give 90,000 ms, so
        // progress 0.5 stores 45,000 ms.
        accumulatedMillis = (ReadingMetrics.readingDurationMillis(wordCount, wordsPerMinute) * progress).roundToLong()
        startedAtMillis = null
        paused = false
    }

    fun setWordCount(count: Int) {
        require(count >= 0)
        wordCount = count
        accumulatedMillis = 0L
        paused = false
        if (startedAtMillis != null) startedAtMillis = clock.elapsedRealtime()
    }

    /** Keeps the elapsed fraction of the reading duration when the word count or pace changes. */
    fun reconfigure(newWordCount: Int, newWordsPerMinute: Int) {
        if (newWordCount == wordCount && newWordsPerMinute == wordsPerMinute) return

        val newDuration = ReadingMetrics.readingDurationMillis(newWordCount, newWordsPerMinute)
        val oldDuration = ReadingMetrics.readingDurationMillis(wordCount, wordsPerMinute)
        // Capping at the old duration keeps the fraction at most 1.
        val elapsed = elapsedMillis().coerceAtMost(oldDuration)
        val fraction = when {
            paused -> 1.0
            oldDuration == 0L -> 0.0
            else -> elapsed.toDouble() / oldDuration.toDouble()
        }

        wordCount = newWordCount
        wordsPerMinute = newWordsPerMinute
        // Example: 45,000 of 90,000 ms is 0.5; at 600 words and 200 per minute the new 180,000 ms
        // duration yields 90,000 ms.
        accumulatedMillis = (newDuration * fraction).toLong()
        if (startedAtMillis != null) startedAtMillis = clock.elapsedRealtime()
    }
}
