package reader.domain.model

/**
 * Starting at -1 means no checkpoint has been acknowledged yet, not even zero.
 */
public data class ReaderModeUsage(
    val usedSeconds: Int = 0

,

    val acknowledgedCheckpointSeconds: Int = -1

) {

    // Seconds left of the one-hour allowance, never below zero.
    public fun remainingSeconds(): Int = (3_600 - usedSeconds).coerceAtLeast(0)

}
