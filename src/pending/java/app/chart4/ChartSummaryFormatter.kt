/*
 * Formats chart entries as spanned text, giving each value two decimals and, when enabled, its
 * entry color. With more than one entry, the values follow their summed total in parentheses.
 */
package app.chart4

import android.text.SpannableStringBuilder
import androidx.core.text.color
import app.chart.ChartValues
import app.text.joinToSpannedString
import app.ui4.FloatRange

public class ChartSummaryFormatter(val enabled: Boolean = true) : ChartValueFormatter {

    override fun build(
        entries: List<EntryModel>,
        chartValues: ChartValues,
    ): SpannableStringBuilder {
        // With several entries the summary is prefixed by their total, e.g. "12.50 (a, b)"
        val leadingTitle = if (entries.size > 1)
            "${
                "%.02f".format(entries.fold(0f) { total, model -> total + (model.entry as FloatRange).endInclusive })
            } ("
        else ""

        val trailingTitle = if (entries.size > 1) ")" else ""

        // Each entry is cast to FloatRange and its endInclusive is used, so an entry of any other
        // type throws ClassCastException.
        return entries.joinToSpannedString(leadingTitle, trailingTitle, transform = { model ->
            val value = "%.02f".format((model.entry as FloatRange).endInclusive)
            if (enabled) color(model.color) { append(value) } else append(value)
        })
    }

    companion object
}
