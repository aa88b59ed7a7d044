/*
 * Formats a bottom-axis value as its decimal text cut to five characters plus a percent sign, so
 * 12.3456 becomes "12.34%".
 */
package app.ui4

import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.values.ChartValues

class PercentFormatter : AxisValueFormatter<AxisPosition.Horizontal.Bottom> {
    override fun formatValue(value: Float, chartValues: ChartValues): String = value.toString().take(5) + "%"
}
