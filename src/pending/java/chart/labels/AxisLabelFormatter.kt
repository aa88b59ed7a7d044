/*
 * Turns a numeric axis value into a short weekday name from the default locale, optionally in
 * reversed order.
 */
package chart.labels

import formatter.LabelFormatter
import java.text.DateFormatSymbols

class AxisLabelFormatter(reversed: Boolean) : LabelFormatter() {

    // Short weekday names, optionally in reverse order
    private val labels: List<String> by lazy {
        // Filtering drops the empty first entry of shortWeekdays, so index 0 is Sunday, or
        // Saturday when the list is reversed.
        val weekdays = DateFormatSymbols.getInstance().shortWeekdays.filter { it.isNotEmpty() }
        if (reversed) weekdays.reversed() else weekdays
    }

    /**
     * The value is truncated; for example, 7.9 becomes 7, which is not below seven names, so the
     * result is empty.
     */
    override fun formatLabel(value: Float): String =
        value
            .toInt()
            .takeIf { it < labels.size }
            ?.let { labels[it] }
            .orEmpty()
}
