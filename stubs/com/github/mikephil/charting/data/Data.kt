// Stand-in for MPAndroidChart's data classes (see charts/LineChart.kt).
package com.github.mikephil.charting.data

import com.github.mikephil.charting.components.YAxis

open class Entry(var x: Float, var y: Float)

class LineDataSet(val entries: List<Entry>, val label: String?) {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }
    var axisDependency = YAxis.AxisDependency.LEFT
    private var circleColor = 0
    var circleRadius = 4f
    var isHighlightEnabled = true
    var highLightColor = 0
    /**
     * Defaults to 0, which draws a transparent line, whereas MPAndroidChart gives each new data
     * set a default colour.
     */
    private var lineColor = 0
    val color: Int get() = lineColor
    var mode = Mode.LINEAR
    var lineWidth = 1f
    private var dashedHighlightLine: FloatArray? = null
    private var drawHorizontalHighlightIndicator = true
    private var drawVerticalHighlightIndicator = true
    private var drawCircleHole = true
    private var drawValues = true
    fun enableDashedHighlightLine(lineLength: Float, spaceLength: Float, phase: Float) { dashedHighlightLine = floatArrayOf(lineLength, spaceLength, phase) }
    fun setCircleColor(color: Int) { circleColor = color }
    fun setDrawHorizontalHighlightIndicator(enabled: Boolean) { drawHorizontalHighlightIndicator = enabled }
    fun setDrawVerticalHighlightIndicator(enabled: Boolean) { drawVerticalHighlightIndicator = enabled }
    fun setColor(color: Int) { lineColor = color }
    fun setDrawCircleHole(enabled: Boolean) { drawCircleHole = enabled }
    fun setDrawValues(enabled: Boolean) { drawValues = enabled }
}

class LineData(val dataSets: List<LineDataSet>)
