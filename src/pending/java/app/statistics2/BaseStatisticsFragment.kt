/*
 * Shared helpers for statistics screens: chart-mode chips, inflation of chart, exercise and result
 * layouts, and conversion of a result list into line-chart series. Each Metric is mapped to a chip
 * id by getChartModeId, to a chip title in addChartModeChips, and to an axis type with one or two
 * data bundles in bindChartData. Colours, axis bounds and titles are resolved lazily on first
 * read. Subclasses supply the StatisticsModel.
 */
package app.statistics2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import mt.AxisData
import mt.AxisData.DataBundle
import charts.AxisType
import charts.bindChart
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ralvilin.alexander.ralvilin.R
import app.ui.binding.LineChartBaseBinding
import exercise.Exercise
import kotlin.NoWhenBranchMatchedException
import layouts.layoutRes
import app.callback.ResultListener
import app.callback.Metric
import app.reader.screens.UiUtils
import metric.StatisticsModel
import training.result.LineOfSightResult
import training.result.RunningWordsResult
import time.ElapsedTime
import time.ProgressModel
import time.TimeRange

abstract class BaseStatisticsFragment : Fragment() {

    val chartConfig: ResultListener
            by lazy { clientFactory().get() }

    private val viewModel: ExerciseStatisticsViewModel
            by lazy { clientFactory().get() }

    /**
     * Uses the first colour resolved for colorPrimary from the current theme; reading it before
     * the fragment is attached throws from requireContext.
     */
    val seriesColor: Int
            by lazy { UiUtils.resolveColorAttrs(requireContext(), R.attr.colorPrimary)[0] }

    private val secondSeriesColor: Int
            by lazy { intFactory().get(R.integer.statistics_second_series_color) }

    /**
     * axisMinimum and axisMaximum are passed to every chart that bindChartData draws, whatever the
     * metric.
     */
    private val axisMinimum: Int
            by lazy { intFactory().get(R.integer.statistics_axis_min) }

    private val axisMaximum: Int
            by lazy { intFactory().get(R.integer.statistics_axis_max) }

    private val scoreTitle: String
            by lazy { stringFactory().get(R.string.statistics_scores_title) }

    private val timeTitle: String
            by lazy { stringFactory().get(R.string.statistics_time_title) }

    private val mistakeTitle: String
            by lazy { stringFactory().get(R.string.statistics_mistakes_title) }

    private val firstSeriesTitle: String
            by lazy { stringFactory().get(R.string.statistics_first_series_title) }

    private val secondSeriesTitle: String
            by lazy { stringFactory().get(R.string.statistics_second_series_title) }

    /**
     * Adds one chip per metric, in list order, using the id from getChartModeId. TIME and
     * TIME_INVERTED share the time title, and a metric listed twice gives two chips with the same
     * id.
     */
    fun addChartModeChips(view: ChipGroup,
                          items: List<Metric>) {
        val inflater = LayoutInflater.from(view.context)
        for (item in items) {
            // The chip is inflated unattached so that it can be cast and set up before addView
            // adds it.
            val chip = inflater.inflate(R.layout.statistics_chip_chart_mode, view, false) as Chip
            chip.id = getChartModeId(item)
            val title = when (item) {
                Metric.SCORE -> R.string.statistics_scores_title
                Metric.TIME, Metric.TIME_INVERTED -> R.string.statistics_time_title
                Metric.ACCURACY -> R.string.statistics_accuracy_title
                Metric.SPEED -> R.string.statistics_speed_title
            }
            chip.setText(title)
            view.addView(chip)
        }
    }

    fun inflateChartLayout(inflater: LayoutInflater, parent: ViewGroup): LineChartBaseBinding {
        return DataBindingUtil.inflate(inflater, R.layout.statistics_chart_layout, parent, false)
    }

    fun inflateExerciseLayout(exercise: Exercise,
                              inflater: LayoutInflater,
                              parent: ViewGroup): ViewDataBinding {
        // The layout resource comes from the exercise's layoutRes extension.
        return DataBindingUtil.inflate(inflater, exercise.layoutRes, parent, false)
    }

    fun inflateResultLayout(exercise: Exercise,
                            inflater: LayoutInflater,
                            parent: ViewGroup): ViewDataBinding {
        // Result layouts are grouped by the exercise's position in Exercise
        val layoutId = when (exercise.ordinal) {
            // Matches on declaration order in Exercise, so reordering or adding constants changes
            // which layout each exercise gets. For example, ordinal 3 gets the score layout,
            // ordinal 9 gets the time layout, and any ordinal above 15 throws.
            0 -> R.layout.statistics_result_schulte_table_layout
            1 -> R.layout.statistics_result_mistake_layout
            2 -> R.layout.statistics_result_running_words_layout
            3, 4, 5, 7, 8, 13, 14, 15 -> R.layout.statistics_result_score_layout
            6, 9, 10, 11, 12 -> R.layout.statistics_result_time_layout
            else -> throw NoWhenBranchMatchedException()
        }
        return DataBindingUtil.inflate(inflater, layoutId, parent, false)
    }

    /**
     * Each TimeRange is cast to the type its metric expects: ProgressModel for SCORE, ElapsedTime
     * for both time modes, LineOfSightResult for ACCURACY and RunningWordsResult for SPEED. Any
     * other element throws ClassCastException. Values keep the order of the list.
     */
    fun bindChartData(chart: LineChart,
                      mode: Metric,
                      data: List<TimeRange>) {
        // Every single-series bundle and the first SPEED series take the theme's primary colour,
        // while only the second SPEED series uses secondSeriesColor.
        val axisData = when (mode) {
            Metric.SCORE -> AxisData(
                AxisType.INTEGER,
                listOf(DataBundle(
                    values = data.map { (it as ProgressModel).score },
                    label = scoreTitle,
                    color = seriesColor)))
            Metric.TIME -> AxisData(
                AxisType.TIME,
                listOf(DataBundle(
                    values = data.map { (it as ElapsedTime).score },
                    label = timeTitle,
                    color = seriesColor)))
            // Plots the same series as TIME, with isOpposite set to true.
            Metric.TIME_INVERTED -> AxisData(
                AxisType.TIME,
                listOf(DataBundle(
                    values = data.map { (it as ElapsedTime).score },
                    label = timeTitle,
                    color = seriesColor)),
                isOpposite = true)
            // Plots each result's mistakes value on a percentage axis, labelled with mistakeTitle.
            Metric.ACCURACY -> AxisData(
                AxisType.PERCENTAGE,
                listOf(DataBundle(
                    values = data.map { (it as LineOfSightResult).mistakes },
                    label = mistakeTitle,
                    color = seriesColor)))
            // Builds two series from the same results. For example, a result with 12 correct and 3
            // wrong puts 12 on the first line and 3 on the second at the same position.
            Metric.SPEED -> AxisData(
                AxisType.INTEGER,
                listOf(
                    DataBundle(
                        values = data.map { (it as RunningWordsResult).correct },
                        label = firstSeriesTitle,
                        color = seriesColor),
                    DataBundle(
                        values = data.map { (it as RunningWordsResult).wrong },
                        label = secondSeriesTitle,
                        color = secondSeriesColor)))
        }
        chart.bindChart(axisMinimum, axisMaximum, axisData)
    }

    /**
     * Gives each metric its own view id; addChartModeChips uses these ids for its chips.
     */
    fun getChartModeId(index: Metric) = when (index) {
        Metric.SCORE -> R.id.chart_mode_score
        Metric.TIME -> R.id.chart_mode_time
        Metric.TIME_INVERTED -> R.id.chart_mode_time_inverted
        Metric.ACCURACY -> R.id.chart_mode_accuracy
        Metric.SPEED -> R.id.chart_mode_speed
    }

    /**
     * Each concrete statistics screen supplies its own model.
     */
    abstract fun statisticsModel(): StatisticsModel
}
