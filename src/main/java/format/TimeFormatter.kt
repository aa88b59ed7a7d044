package format

/** Drill times as the result labels show them: minutes, seconds and tenths, as 1:05.3. */
object TimeFormatter {
    @JvmStatic
    fun formatTime(millis: Long): String =
        "%d:%02d.%d".format(millis / 60_000, millis / 1000 % 60, millis / 100 % 10)
}
