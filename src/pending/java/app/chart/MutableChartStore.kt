/*
 * Keeps one ChartRangeState per key, plus a shared null-key entry that accumulates the bounds from
 * every keyed update.
 */
package app.chart

import nr.ChartEntryModel
import oq.ModelKeys

class MutableChartStore : ChartValuesProvider {
    val entries = mutableMapOf<ModelKeys.Key?, ChartRangeState>()
    override fun getChartValues(key: ModelKeys.Key?): ChartValues =
        entries[key]?.takeIf { it.startY != null || it.endY != null || it.startX != null || it.endX != null }
            ?: entries.getOrPut(null, { ChartRangeState() })


    fun updateEntries(
        startY: Float,
        endY: Float,
        startX: Float,
        endX: Float,
        step: Float,
        chartEntryModel: ChartEntryModel,
        key: ModelKeys.Key?
    ) {
        entries.getOrPut(key, { ChartRangeState() })
            .updateValues(startY, endY, startX, endX, step, chartEntryModel)

        // A keyed update recurses once with a null key, so the shared entry is extended too and
        // then copies its Y range down to every keyed entry.
        if (key != null) {
            updateEntries(startY, endY, startX, endX, step, chartEntryModel, null)
        } else {
            // Keyed entries take the overall Y range of the shared entry
            val mainEntry = getChartValues(null)
            entries.forEach { (key1, chartValues) ->
                if (key1 != null) chartValues.updateValues(
                    mainEntry.maxValue,
                    mainEntry.minValue,
                    null,
                    null,
                    null,
                    chartValues.chartEntryModel
                )
            }
        }


    }
}
