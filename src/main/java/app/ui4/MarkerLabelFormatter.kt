package app.ui4

import com.patrykandpatrick.vico.core.chart.values.ChartValues
import com.patrykandpatrick.vico.core.extension.transformToSpannable
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.marker.MarkerLabelFormatter

/**
 * Marker label formatter that lists the marked values,
 * wrapped in parentheses when more than one entry is marked.
 */
class ValueMarkerLabelFormatter(val valueScale: Float) : MarkerLabelFormatter {

    override fun getLabel(
        markedEntries: List<Marker.EntryModel>,
        chartValues: ChartValues,
    ): CharSequence {
        // With one marked entry the label is the bare value; with two or more it is wrapped,
        // giving for instance "(3.0, 5.0)" if the library's default separator applies.
        val prefix = if (markedEntries.size > 1) "(" else ""
        val postfix = if (markedEntries.size > 1) ")" else ""
        // Each entry contributes y times valueScale; for example a y of 2.5 with valueScale 4
        // prints 10.0, since Float.toString always keeps a decimal part.
        return markedEntries.transformToSpannable(prefix = prefix, postfix = postfix) { model ->
            append((model.entry.y * valueScale).toString())
        }
    }
}
