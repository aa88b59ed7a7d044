package format

import java.text.DateFormat
import java.util.Date

/** Drill times as the result labels show them: minutes, seconds and tenths, as 1:05.3. */
object TimeFormatter {
    @JvmStatic
    fun formatTime(millis: Long): String =
        "%d:%02d.%d".format(millis / 60_000, millis / 1000 % 60, millis / 100 % 10)

    @JvmStatic
    fun formatDate(time: Long): String {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(time))
    }
}
