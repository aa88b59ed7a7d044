/*
 * Ties a chart entry to its packed location, color and index.
 */
package app.chart4

import app.chart.entry.ChartEntry
import app.geometry.PackedPoint

public data class EntryModel(
    val location: PackedPoint,
    val entry: ChartEntry,
    val color: Int,
    val index: Int,
)
