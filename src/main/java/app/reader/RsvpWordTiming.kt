/*
 * Describes one word's span and hash and derives its playback progress from a clock, clamped to 0
 * to 1.
 */
package app.reader

data class RsvpWordTiming(
    val start: Int,
    val endExclusive: Int,
    val wordHash: Int,
    val elapsed: Double,
    val startedAt: Long? = null,
    val durationMillis: Long = 1L,
) {
    fun progressAt(playbackClockMillis: Long): Double {
        // Without a start time, progress stays at the stored elapsed value.
        val startTime = startedAt ?: return elapsed
        return ((playbackClockMillis - startTime).toDouble() / durationMillis + elapsed)
            .coerceIn(0.0, 1.0)
    }
}
