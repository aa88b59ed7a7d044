/*
 * Both labels truncate: 87.9 shows as "87%", and a time value drops its fraction before
 * format.TimeFormatter formats it.
 */
package formatters

import com.github.mikephil.charting.formatter.ValueFormatter

/** Axis labels of an accuracy chart: whole percents. */
class PercentFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
}

/** Axis labels of a time chart, as the drills show their times. */
class TimeFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = format.TimeFormatter.formatTime(value.toLong())
}
