package app.statistics2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.callback.Metric
import app.callback.ResultListener
import app.reader.screens.UiUtils
import mt.AxisData
import mt.AxisType
import mt.bindChart
import com.github.mikephil.charting.charts.LineChart
import com.ralvilin.alexander.ralvilin.R
import time.ElapsedTime
import time.ProgressModel
import time.Timed
import time.TimeRange
import training.result.LineOfSightResult
import training.result.RunningWordsResult

abstract class StatisticsFragment : Fragment() {

    val pageFragment: PageFragment by lazy { PageFragment(this, 0) }

    // Resolved theme colors, in the order of the requested attributes
    val colors: List<Int> by lazy {
        // The properties below pick entries by position, so adding or reordering attributes here
        // shifts every one of them.
        UiUtils.resolveColorAttrs(
            requireContext(),
            R.attr.colorPrimary,
            R.attr.colorSecondary,
            android.R.attr.textColorPrimary,
            android.R.attr.textColorSecondary,
            R.attr.colorSurface
        )
    }

    /**
     * Despite the name this holds the resolved colorPrimary value, not a count of results.
     */
    private val resultCount: Int by lazy { colors[0] }

    /**
     * Resolved colorSecondary, used as the color of the second speed series.
     */
    val averageValue: Int by lazy { colors[1] }

    val minValue: Int by lazy { colors[2] }

    val maxValue: Int by lazy { colors[3] }

    private val surfaceColor: Int by lazy { colors[4] }

    val scoresTitle: String by lazy { resources.getString(R.string.statistics_scores_title) }

    val timeTitle: String by lazy { resources.getString(R.string.statistics_time_title) }

    val accuracyTitle: String by lazy { resources.getString(R.string.statistics_accuracy_title) }

    val maxSpeedTitle: String by lazy { resources.getString(R.string.statistics_max_speed_title) }

    val averageSpeedTitle: String by lazy { resources.getString(R.string.statistics_average_speed_title) }

    @JvmName("resultCountValue")
    fun getResultCount(): Int = resultCount

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    abstract val viewModel: ResultListener

    companion object {

        /**
         * Every element of list is cast to the type the metric expects; a mismatched element
         * throws ClassCastException while building the axis data.
         */
        fun populateChart(
            statisticsFragment: StatisticsFragment,
            chart: LineChart,
            metric: Metric,
            list: List<TimeRange>
        ) = chart.bindChart(statisticsFragment.minValue, statisticsFragment.maxValue, (when (metric) {
            Metric.SCORE -> AxisData(
                AxisType.WPM, listOf(
                    AxisData.Bundle(
                        list.map { (it as ProgressModel).count }, statisticsFragment.scoresTitle,
                        statisticsFragment.getResultCount()
                    )
                )
            )
            Metric.TIME -> AxisData(
                AxisType.TIME, listOf(
                    AxisData.Bundle(
                        list.map { (it as? ElapsedTime)?.timeInMillis ?: (it as Timed).timeInMillis }, statisticsFragment.timeTitle,
                        statisticsFragment.getResultCount()
                    )
                )
            )
            // Plots the same millis data as TIME; only the trailing true flag to AxisData differs.
            Metric.TIME_INVERTED -> AxisData(
                AxisType.TIME, listOf(
                    AxisData.Bundle(
                        list.map { (it as ElapsedTime).timeInMillis }, statisticsFragment.timeTitle,
                        statisticsFragment.getResultCount()
                    )
                ), true
            )
            Metric.ACCURACY -> AxisData(
                AxisType.ACCURACY, listOf(
                    AxisData.Bundle(
                        list.map { (it as LineOfSightResult).percentage },
                        statisticsFragment.accuracyTitle, statisticsFragment.getResultCount()
                    )
                )
            )
            // Only metric with two series: correct counts under the max speed title and wrong
            // counts under the average speed title, each with its own color.
            Metric.SPEED -> AxisData(
                AxisType.WPM, listOf(
                    AxisData.Bundle(
                        list.map { (it as RunningWordsResult).correct },
                        statisticsFragment.maxSpeedTitle, statisticsFragment.getResultCount()
                    ),
                    AxisData.Bundle(
                        list.map { (it as RunningWordsResult).wrong },
                        statisticsFragment.averageSpeedTitle, statisticsFragment.averageValue
                    )
                )
            )
        }))
    }
}
