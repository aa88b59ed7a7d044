/*
 * Formats a list of chart values as one spannable string, joining each item's toString() with
 * single spaces.
 */
package app.ui4

import android.text.SpannableStringBuilder
import app.chart.ChartValues
import app.chart4.ChartValueFormatter
import com.patrykandpatrick.vico.core.extension.transformToSpannable

object SpannableListFormatter : ChartValueFormatter {
    override fun build(list: List<Any>, chartValues: ChartValues):
            SpannableStringBuilder {
        // Only a list of several values is wrapped in parentheses
        val prefix = if (list.size > 1) "(" else ""
        val postfix = if (list.size > 1) ")" else ""
        // [1, 2] gives "(1 2)" and [5] gives "5"; an empty list gives an empty builder with no
        // parentheses.
        val res = list.transformToSpannable(separator = " ", prefix = prefix, postfix = postfix) {
            append(it.toString())
        } as SpannableStringBuilder
        return res
    }
}
