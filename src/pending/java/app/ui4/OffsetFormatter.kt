/*
 * Formats offset minus value as time text, truncated to whole units: offset 100 and value 40.7
 * pass 59 to TimeFormatter.
 */
package app.ui4

import app.chart.ChartValues
import app.format.ValueFormatter
import app.utils.TimeFormatter

class OffsetFormatter(@JvmField val offset: Float) : ValueFormatter {
    override fun format(value: Float, axis: ChartValues): String = TimeFormatter.format((offset - value).toLong())
}
