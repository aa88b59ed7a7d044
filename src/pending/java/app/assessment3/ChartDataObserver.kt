package app.assessment3

import android.view.View
import androidx.lifecycle.Observer
import mt.AxisData
import app.chart.DisplayType
import app.chart.buildChartDataSets
import app.chart.configureYAxis
import app.chart.createValueFormatter
import app.chart.toMarkerFormat
import app.reader.marker.ProgressMarkerView
import app.results.ExerciseResult
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.ralvilin.alexander.ralvilin.R

/**
 * Draws the results list as a two-axis line chart, with speed on the left and comprehension as a
 * percentage on the right, and swaps in a placeholder when the list is empty.
 */
class ChartDataObserver(
    private val fragment: ReadingAssessmentFragment
) : Observer<List<ExerciseResult>> {

    override fun onChanged(results: List<ExerciseResult>) {
        val binding = fragment.binding
        // An empty result list shows the placeholder layout and hides the chart, leaving any
        // earlier chart data in place.
        if (results.isEmpty()) {
            binding.emptyChartLayout.visibility = View.VISIBLE
            binding.lineChart.visibility = View.GONE
        } else {
            val speedLabel = fragment.getString(R.string.reading_assessment_chart_speed_title)
            val comprehensionLabel =
                fragment.getString(R.string.reading_assessment_chart_comprehension_title)

            val speedBundle = AxisData(
                axisType = DisplayType.INTEGER,
                dataBundles = listOf(
                    AxisData.DataBundle(
                        data = results.map { it.speed },
                        label = speedLabel,
                        color = fragment.speedColor
                    )
                )
            )

            val comprehensionBundle = AxisData(
                axisType = DisplayType.PERCENTAGE,
                dataBundles = listOf(
                    AxisData.DataBundle(
                        data = results.map { (it.comprehension * 100).toInt() },
                        label = comprehensionLabel,
                        color = fragment.comprehensionColor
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
            // Speed data sets come first in this list, and the marker indices below depend on that
            // order.
            val dataSets = speedDataSets + comprehensionDataSets
            // With no data sets there is nothing to plot, so the chart is cleared and none of the
            // axis, legend or marker setup runs.
            if (dataSets.isEmpty()) {
                lineChart.clear()
            } else {
                lineChart.data = LineData(dataSets)
                val xAxis = lineChart.xAxis
                // Tick and grid settings on the x axis use single-letter members, so they are set
                // here without naming what each one controls.
                xAxis.v = 0.3f
                xAxis.w = 0.3f
                xAxis.o = 1.0f
                xAxis.p = true
                xAxis.i = accentColor
                xAxis.C = 2
                xAxis.q = false
                xAxis.s = false
                val speedType = speedBundle.axisType
                // The speed values go on the left axis with integer formatting, and true marks it
                // as the left-side setup.
                configureYAxis(
                    lineChart.axisLeft,
                    textColor,
                    accentColor,
                    createValueFormatter(speedType),
                    true,
                    speedBundle.isFloating
                )
                val comprehensionType = comprehensionBundle.axisType
                // Comprehension goes on the right axis with percentage formatting, and false marks
                // it as the right-side setup.
                configureYAxis(
                    lineChart.axisRight,
                    textColor,
                    accentColor,
                    createValueFormatter(comprehensionType),
                    false,
                    comprehensionBundle.isFloating
                )
                val legend = lineChart.legend
                legend.isEnabled = true
                legend.textColor = textColor

                // The right-axis data sets follow the left-axis ones, so their marker indices are offset.
                val speedMarkerFormat = toMarkerFormat(speedType)
                val speedMarkerEntries = List(speedDataSets.size) { index ->
                    ProgressMarkerView.DataSetFormat(index, speedMarkerFormat)
                }
                val comprehensionMarkerFormat = toMarkerFormat(comprehensionType)
                // With two speed data sets, the first comprehension entry gets index 2, which
                // matches its position in the combined list.
                val comprehensionMarkerEntries = List(comprehensionDataSets.size) { index ->
                    ProgressMarkerView.DataSetFormat(speedMarkerEntries.size + index, comprehensionMarkerFormat)
                }
                val marker = ProgressMarkerView(
                    lineChart.context,
                    R.layout.marker_layout,
                    speedMarkerEntries + comprehensionMarkerEntries
                )
                // The marker keeps a reference to the chart, which it needs in order to place
                // itself over the selected entry.
                marker.chartView = lineChart
                lineChart.marker = marker
                lineChart.extraBottomOffset = 10f
                lineChart.description.isEnabled = false
                lineChart.scaleX = 1f
                lineChart.scaleY = 1f
                // Scaling is disabled while touch stays enabled, so the user can tap to show the
                // marker without zooming.
                lineChart.setScaleEnabled(false)
                lineChart.setTouchEnabled(true)
                lineChart.invalidate()
            }

            // This call runs whether or not data sets were built.
            binding.lineChart.a()

            binding.lineChart.visibility = View.VISIBLE
            binding.emptyChartLayout.visibility = View.GONE
        }
    }
}
