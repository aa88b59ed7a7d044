/*
 * Groups two optional axis metadata values with a values provider that defaults to
 * EmptyChartValuesProvider.
 */
package chart.config

import app.chart.ChartValuesProvider
import app.chart.EmptyChartValuesProvider
import metadata.OdtMetadata

class ChartOptions(
    val primaryAxis: OdtMetadata? = null,
    val secondaryAxis: OdtMetadata? = null,
    val chartValuesProvider: ChartValuesProvider = EmptyChartValuesProvider,
)
