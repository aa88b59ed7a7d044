/*
 * Chart data built from a list of float-keyed point maps, plus a scale that defaults to 1.
 */
package chart.marker

import app.chart.data.ChartData
import app.chart.data.DataPoint

internal class PointInfoChartData(pointInfo: List<Map<Float, FloatValue>>, val scale: Float = 1f) : ChartData(pointInfo) {
    class FloatValue(val v: Float): DataPoint
}
