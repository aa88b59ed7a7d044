/*
 * Pairs a chart metric with the list of time ranges to plot.
 */
package app.callback

import time.TimeRange

data class ChartData(
  val mode: Metric,
  val results: List<TimeRange>,
)
