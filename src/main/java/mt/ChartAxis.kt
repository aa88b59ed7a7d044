/*
 * Binds AxisData to an MPAndroidChart line chart. bindChart builds one LineDataSet per non-empty
 * bundle, all tied to the left Y axis, then styles the X axis, left axis, legend and marker. The
 * axis type selects both the Y label formatter and the marker's display type, so the two mappings
 * should be kept in step. With no drawable data the chart is cleared before any styling runs.
 */
package mt

import androidx.annotation.ColorInt
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ralvilin.alexander.ralvilin.R
import formatters.PercentFormatter
import formatters.TimeFormatter
import marker.DisplayType
import app.reader.marker.ProgressMarkerView
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Bundles with no entries are skipped; each value's x is its index within its own bundle, e.g.
 * entries [120, 135] become points (0, 120) and (1, 135).
 */
fun buildChartDataSets(
    dataBundles: List<AxisData.Bundle>,
    axisDependency: AxisDependency,
    @ColorInt labelColor: Int
): ArrayList<LineDataSet> =
    dataBundles
        .filter { it.entries.isNotEmpty() }
        .map { dataBundle ->
            val lineColor = dataBundle.lineColor
            val group = dataBundle.entries
                .mapIndexed { i, value -> Entry(i.toFloat(), value.toFloat()) }
            LineDataSet(group, dataBundle.title).apply {
                this.axisDependency = axisDependency // needed to assign to left or right Y axis
                enableDashedHighlightLine(10f, 10f, 0f)
                setCircleColor(lineColor)
                circleRadius = 3f
                isHighlightEnabled = true
                highLightColor = labelColor
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(true)
                setColor(lineColor)
                mode = LineDataSet.Mode.CUBIC_BEZIER
                lineWidth = 2f
                setDrawCircleHole(false)
                setDrawValues(false)
            }
        }
        .let { dataSets -> ArrayList(dataSets) }

/**
 * The when has no else branch, so a newly added AxisType must be handled here before this
 * compiles.
 */
fun AxisType.toDisplayType(): DisplayType =
    when (this) {
        AxisType.WPM -> DisplayType.INTEGER
        AxisType.ACCURACY -> DisplayType.PERCENTAGE
        AxisType.TIME -> DisplayType.TIME
    }

fun AxisType.createValueFormatter(): ValueFormatter =
    when (this) {
        AxisType.WPM -> DefaultValueFormatter(0)
        AxisType.ACCURACY -> PercentFormatter()
        AxisType.TIME -> TimeFormatter()
    }

fun LineChart.bindChart(
    @ColorInt labelColor: Int,
    @ColorInt axisColor: Int,
    data: AxisData
) {
    val axisType = data.axisType
    val dataBundles = data.dataBundles
    // axisColor is passed as the labelColor parameter, so highlight lines are drawn in the axis
    // color.
    val dataSets: ArrayList<LineDataSet> = buildChartDataSets(
        dataBundles,
        AxisDependency.LEFT,
        axisColor
    )

    // Clear old data
    if (dataSets.isEmpty()) {
        // Returning here skips all setup below, leaving any earlier axis, legend and marker
        // configuration in place.
        clear()
        return
    }

    val chartData = LineData(dataSets)
    this.data = chartData
    val xAxis = xAxis
    // Padding of 0.3 x-units on each side keeps the first and last points off the chart edges.
    xAxis.spaceMin = 0.3f
    xAxis.spaceMax = 0.3f
    // A granularity of 1 matches the integer x indices produced by buildChartDataSets.
    xAxis.granularity = 1f
    xAxis.isGranularityEnabled = true
    xAxis.axisLineColor = axisColor
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.setDrawGridLines(false)
    xAxis.setDrawLabels(false)

    val leftAxis = axisLeft
    leftAxis.configureYAxis(
        labelColor = labelColor,
        axisColor = axisColor,
        valueFormatter = axisType.createValueFormatter(),
        drawGridLines = true,
        isInverted = data.isInverted
    )

    val rightAxis = axisRight
    // Hidden because every data set depends on the left axis.
    rightAxis.setEnabled(false)
    val l = legend
    l.setEnabled(true)
    l.textColor = labelColor

    // One marker description per bundle index, all sharing this display type, so marker values
    // follow the left axis formatting.
    val displayType = axisType.toDisplayType()

    // create a custom MarkerView (extend MarkerView) and specify the layout
    // to use for it
    val mv: ProgressMarkerView = ProgressMarkerView(
        context,
        R.layout.marker_layout,
        dataBundles.indices.map { index ->
            ProgressMarkerView.DataSetDescription(
                index,
                displayType
            )
        }

    )

    // set the marker to the chart
    mv.chartView = this
    marker = mv
    setExtraBottomOffset(10f)

    val description = description
    description.setEnabled(false)

    // These reset the view's own scale factors; setScaleEnabled(false) separately turns off zoom
    // gestures.
    scaleX = 1f
    scaleY = 1f
    setScaleEnabled(false)
    setTouchEnabled(true)
    invalidate()
}

/**
 * setLabelCount(3) requests about three labels without forcing the exact count.
 */
fun YAxis.configureYAxis(
    @ColorInt labelColor: Int, @ColorInt axisColor: Int,
    valueFormatter: ValueFormatter?, drawGridLines: Boolean, isInverted: Boolean
) {
    spaceMin = 0.3f
    spaceMax = 0.3f
    setEnabled(true)
    this.isInverted = isInverted
    setLabelCount(3)
    this.valueFormatter = valueFormatter
    this.axisLineColor = axisColor
    textColor = labelColor
    setDrawGridLines(drawGridLines)
}
