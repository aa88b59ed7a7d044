/*
 * Redraws the assessment fragment's line chart whenever the list of reading assessment results
 * changes. An empty list hides the chart and shows the placeholder layout. Otherwise each result
 * yields a speed point and a comprehension percentage. Speed sets go on the left axis and
 * comprehension sets on the right, and the axes, legend and tap marker are then styled to match.
 * All views and colours are read from the fragment, so this must only run while the fragment's
 * binding exists; registering with the view lifecycle owner in the fragment ensures that.
 */
package app.assessment3

import android.view.View
import androidx.lifecycle.Observer
import mt.AxisData
import mt.AxisType
import mt.buildChartDataSets
import mt.configureYAxis
import mt.createValueFormatter
import mt.toDisplayType
import app.reader.marker.ProgressMarkerView
import app.suspend.accuracy
import assessment.ReadingAssessment
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.ralvilin.alexander.ralvilin.R

class ChartDataObserver(
    private val fragment: ReadingAssessmentFragment
) : Observer<List<ReadingAssessment>> {

    override fun onChanged(results: List<ReadingAssessment>) {
        val binding = fragment.binding
        // An empty list never reaches the chart-building code; the placeholder simply takes the
        // chart's place.
        if (results.isEmpty()) {
            binding.emptyChartLayout.visibility = View.VISIBLE
            binding.lineChart.visibility = View.GONE
        } else {
            val speedLabel = fragment.getString(R.string.reading_assessment_chart_speed_title)
            val comprehensionLabel =
                fragment.getString(R.string.reading_assessment_chart_comprehension_title)

            // Speed entries follow the order of the results list, one per result.
            val speedBundle = AxisData(
                axisType = AxisType.WPM,
                dataBundles = listOf(
                    AxisData.Bundle(
                        entries = results.map { it.speed },
                        title = speedLabel,
                        lineColor = fragment.speedColor
                    )
                )
            )

            // Accuracy is scaled by 100 and truncated by toInt, so if accuracy() gives 0.874 the
            // point is 87, not 88.
            val comprehensionBundle = AxisData(
                axisType = AxisType.ACCURACY,
                dataBundles = listOf(
                    AxisData.Bundle(
                        entries = results.map { (it.accuracy() * 100).toInt() },
                        title = comprehensionLabel,
                        lineColor = fragment.comprehensionColor
                    )
                )
            )

            val lineChart = binding.lineChart
            val textColor = fragment.textColor
            val accentColor = fragment.accentColor
            val speedDataSets =
                buildChartDataSets(speedBundle.dataBundles, YAxis.AxisDependency.LEFT, accentColor)
            val comprehensionDataSets =
                buildChartDataSets(comprehensionBundle.dataBundles, YAxis.AxisDependency.RIGHT, accentColor)
            // Speed sets come first in the combined list, and the marker indices built below
            // depend on this order.
            val dataSets = speedDataSets + comprehensionDataSets
            // If neither call yields a data set, the chart is cleared rather than given an empty
            // LineData, but the chart view is still made visible below.
            if (dataSets.isEmpty()) {
                lineChart.clear()
            } else {
                lineChart.data = LineData(dataSets)
                val xAxis = lineChart.xAxis
                // Tick and grid settings on the x axis, as mt.bindChart sets them.
                xAxis.spaceMin = 0.3f
                xAxis.spaceMax = 0.3f
                // With granularity 1 enabled, ticks on the x axis are never closer than one unit
                // apart, even when entries are dense.
                xAxis.granularity = 1.0f
                xAxis.isGranularityEnabled = true
                xAxis.axisLineColor = accentColor
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.setDrawGridLines(false)
                xAxis.setDrawLabels(false)
                val speedType = speedBundle.axisType
                // Each axis gets the formatter of its own AxisType, so speed and accuracy values
                // are labelled independently; only the left call passes true.
                lineChart.axisLeft.configureYAxis(
                    textColor,
                    accentColor,
                    speedType.createValueFormatter(),
                    true,
                    speedBundle.isInverted
                )
                val comprehensionType = comprehensionBundle.axisType
                lineChart.axisRight.configureYAxis(
                    textColor,
                    accentColor,
                    comprehensionType.createValueFormatter(),
                    false,
                    comprehensionBundle.isInverted
                )
                val legend = lineChart.legend
                legend.setEnabled(true)
                legend.textColor = textColor

                // The right-axis data sets follow the left-axis ones, so their marker indices are offset.
                val speedMarkerFormat = speedType.toDisplayType()
                val speedMarkerEntries = List(speedDataSets.size) { index ->
                    ProgressMarkerView.DataSetDescription(index, speedMarkerFormat)
                }
                val comprehensionMarkerFormat = comprehensionType.toDisplayType()
                // With one speed set and one comprehension set, the comprehension description gets
                // index 1 + 0 = 1, which is its position in dataSets.
                val comprehensionMarkerEntries = List(comprehensionDataSets.size) { index ->
                    ProgressMarkerView.DataSetDescription(speedMarkerEntries.size + index, comprehensionMarkerFormat)
                }
                val marker = ProgressMarkerView(
                    lineChart.context,
                    R.layout.marker_layout,
                    speedMarkerEntries + comprehensionMarkerEntries
                )
                // The marker needs the chart reference so it can keep itself inside the chart's
                // bounds when drawn.
                marker.chartView = lineChart
                lineChart.marker = marker
                lineChart.setExtraBottomOffset(10f)
                lineChart.description.setEnabled(false)
                // These reset the View's own scale properties to 1; pinch zoom is then turned off
                // while touch stays on, so tapping still shows the marker.
                lineChart.scaleX = 1f
                lineChart.scaleY = 1f
                lineChart.setScaleEnabled(false)
                lineChart.setTouchEnabled(true)
                // Forces a redraw so the new data and settings take effect at once.
                lineChart.invalidate()
            }

            // Runs in both branches above, so the chart stays visible even after clear().
            binding.lineChart.visibility = View.VISIBLE
            binding.emptyChartLayout.visibility = View.GONE
        }
    }
}
