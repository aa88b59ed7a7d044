package app.ui4

import app.chart.ChartValues
import app.format.ValueFormatter

class PercentFormatter : ValueFormatter {
    /**
     * Cuts the float's text to five characters without rounding: 33.33333 becomes "33.33%" and 7.5
     * stays "7.5%".
     */
    override fun format(value: Float, axis: ChartValues): String = value.toString().take(5) + "%"
}
