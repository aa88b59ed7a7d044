package app.ui4

import android.text.SpannableStringBuilder
import app.chart.ChartValues
import app.chart4.ChartValueFormatter

/**
 * Joins chart values with single spaces, as a SpannableStringBuilder.
 */
object SpannableListFormatter : ChartValueFormatter {
    override fun formatList(list: List<Any>, chartValues: ChartValues):
            SpannableStringBuilder {
        // Only a list of several values is wrapped in parentheses
        val prefix = if (list.size > 1) "(" else ""
        val postfix = if (list.size > 1) ")" else ""
        val res = list.joinToSpannableString(prefix, postfix) {
            " "
        }
        return res
    }
}
