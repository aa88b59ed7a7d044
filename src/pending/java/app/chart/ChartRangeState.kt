/*
 * Holds the running axis bounds and step of a chart and exposes them through ChartValues. A
 * missing bound reads as 0 and a missing step as 1. updateValues extends these bounds as new data
 * arrives.
 */
package app.chart

import nr.ChartEntryModel
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class ChartRangeState() : ChartValues {
    var startY: Float? = null
    var endY: Float? = null
    var stepValue: Float? = null
    var startX: Float? = null
    var endX: Float? = null
    var chartEntryModel: ChartEntryModel = EmptyChartModel()

    override val startValue: Float
        get() = startX ?: 0f
    override val endValue: Float
        get() = endX ?: 0f
    override val minValue: Float
        get() = endY ?: 0f
    override val maxValue: Float
        get() = startY ?: 0f
    override val range: Float
        get() = endValue - startValue
    override val step: Float
        get() = stepValue ?: 1f
    override val labelCount: Int
        get() = ceil((abs(minValue - maxValue) / step) + 1).toInt()


    fun updateValues(
        startY: Float?,
        endY: Float?,
        startX: Float?,
        endX: Float?,
        step: Float?,
        chartEntryModel: ChartEntryModel
    ) {
        // startY keeps the smaller and endY the larger of the stored and new values. Once a Y
        // bound is stored, a null argument for it throws at !!.
        this.startY = if (this.startY != null) min(maxValue, startY!!) else startY
        this.endY = if (this.endY != null) max(minValue, endY!!) else endY
        // X bounds change only for non-null arguments. For example, a stored startX of 5 and a new
        // 3 give 3, while a stored endX of 10 and a new 8 keep 10.
        if (startX != null) this.startX = if (this.startX != null) min(startValue, startX) else startX
        if (endX != null) this.endX = if (this.endX != null) max(endValue, endX) else endX
        if (step != null) stepValue = step
        this.chartEntryModel = chartEntryModel
    }

}
