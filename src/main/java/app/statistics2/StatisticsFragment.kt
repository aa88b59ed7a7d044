/*
 * Supplies the shared parts of a statistics screen that a subclass builds. Theme colors and
 * section titles are read lazily from the fragment. Result cards and config blocks are inflated
 * and wrapped per exercise, and chart-mode chips get view ids that map one-to-one to metrics. The
 * companion's populateChart turns a list of results into chart series for the chosen metric. It
 * reads this fragment's colors and titles, so it needs an attached fragment, and each TimeRange in
 * its list must be the concrete result type of that metric.
 */
package app.statistics2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.binding.LineChartBaseBinding
import app.ui.binding.LineChartBinding
import app.ui.binding.ScoreCardBinding
import app.ui.binding.TimeItemBinding
import app.ui.binding.TrainingResultBinding
import app.ui.binding.TrainingTimeItemBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import exercise.Exercise
import layouts.statisticsConfigBinding
import layouts.statisticsConfigLayout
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

    /**
     * Built on first read with this fragment and 0; SpeedStatisticsProvider builds its page with 1
     * instead.
     */
    val pageFragment: PageFragment by lazy { PageFragment(this, 0) }

    // Resolved theme colors, in the order of the requested attributes
    val colors: List<Int> by lazy {
        // Reading any color before the fragment is attached makes requireContext throw
        // IllegalStateException; lazy keeps nothing from a failed initializer, so the next read
        // tries again.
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
     * Index 0 is colorPrimary; it colors the first series of every chart and is read through
     * getResultCount.
     */
    private val resultCount: Int by lazy { colors[0] }

    /**
     * Index 1 is colorSecondary; it colors only the second SPEED series in populateChart.
     */
    val averageValue: Int by lazy { colors[1] }

    /**
     * Index 2 is textColorPrimary, passed as the first argument of bindChart.
     */
    val minValue: Int by lazy { colors[2] }

    /**
     * Index 3 is textColorSecondary, passed as the second argument of bindChart.
     */
    val maxValue: Int by lazy { colors[3] }

    private val surfaceColor: Int by lazy { colors[4] }

    /**
     * Titles go through resources, which needs an attached fragment just as the colors do; each is
     * read once and then kept.
     */
    val scoresTitle: String by lazy { resources.getString(R.string.statistics_scores_title) }

    val timeTitle: String by lazy { resources.getString(R.string.statistics_time_title) }

    val accuracyTitle: String by lazy { resources.getString(R.string.statistics_accuracy_title) }

    val maxSpeedTitle: String by lazy { resources.getString(R.string.statistics_max_speed_title) }

    val averageSpeedTitle: String by lazy { resources.getString(R.string.statistics_average_speed_title) }

    /**
     * On the JVM this method is named resultCountValue, so Java callers use that name rather than
     * getResultCount.
     */
    @JvmName("resultCountValue")
    fun getResultCount(): Int = resultCount

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each subclass supplies the listener.
     */
    abstract val viewModel: ResultListener

    // Result layout of an exercise, chosen by its position in Exercise
    fun inflateResultLayout(
        exercise: Exercise,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewDataBinding {
        // Named constants: the recovered positions (0 Schulte table, 1 line of sight, ...) follow the
        // declaration order of checkExercise in ExerciseInfoKt, not the enum's ordinals.
        val layoutId = when (exercise) {
            // Every Exercise constant appears exactly once and there is no else, so a new constant
            // will not compile until it is given a layout here.
            Exercise.SCHULTE_TABLE -> R.layout.statistics_result_schulte_table_layout
            Exercise.LINE_OF_SIGHT -> R.layout.statistics_result_mistake_layout
            Exercise.RUNNING_WORDS -> R.layout.statistics_result_running_words_layout
            Exercise.REMEMBER_NUMBERS, Exercise.PAIRS_OF_WORDS, Exercise.EVEN_NUMBERS, Exercise.MATHEMATICS,
            Exercise.CONCENTRATION, Exercise.REMEMBER_WORDS, Exercise.COLOR_CONFUSION, Exercise.FIGURE_SEARCH -> R.layout.statistics_result_score_layout
            Exercise.GREEN_DOT, Exercise.COLUMNS_OF_WORDS, Exercise.BLOCK_OF_WORDS, Exercise.FLASH_OF_WORDS,
            Exercise.FOCUSING_OF_ATTENTION -> R.layout.statistics_result_time_layout
        }
        // The parent only supplies layout params here because attachToRoot is false, so the caller
        // must add the view itself.
        val view = inflater.inflate(layoutId, parent, false)
        // The binding type follows the chosen layout id, not the exercise: MATHEMATICS gets the
        // score layout and so a ScoreCardBinding, and FLASH_OF_WORDS gets the time layout and a
        // TimeItemBinding.
        return when (layoutId) {
            R.layout.statistics_result_schulte_table_layout -> TrainingTimeItemBinding(null, view)
            // The running-words card has the score card's views and model.
            R.layout.statistics_result_score_layout, R.layout.statistics_result_running_words_layout -> ScoreCardBinding(null, view)
            R.layout.statistics_result_time_layout -> TimeItemBinding(null, view)
            R.layout.statistics_result_mistake_layout -> TrainingResultBinding(null, view)
            else -> throw IllegalArgumentException("The result layout of $exercise is pending")
        }
    }

    /** One chip per metric, in list order; a chip's id is its metric's (getChartModeId). */
    fun addChartModeChips(view: ChipGroup, items: List<Metric>) {
        val inflater = LayoutInflater.from(view.context)
        for (item in items) {
            // attachToRoot is false because with true, inflate would return the group rather than
            // the Chip that the cast needs.
            val chip = inflater.inflate(R.layout.statistics_chip_chart_mode, view, false) as Chip
            // The same metric passed twice gives two chips with the same id.
            chip.id = getChartModeId(item)
            val title = when (item) {
                Metric.SCORE -> R.string.statistics_scores_title
                // Both time metrics share one label, so their two chips read alike and differ only
                // in id.
                Metric.TIME, Metric.TIME_INVERTED -> R.string.statistics_time_title
                Metric.ACCURACY -> R.string.statistics_accuracy_title
                // This chip shows statistics_speed_title, while the SPEED chart series use the max
                // and average speed titles.
                Metric.SPEED -> R.string.statistics_speed_title
            }
            chip.setText(title)
            view.addView(chip)
        }
    }

    /**
     * The same chart layout and LineChartBinding are used whatever the exercise.
     */
    fun inflateChartLayout(inflater: LayoutInflater, parent: ViewGroup): LineChartBaseBinding =
        LineChartBinding(null, inflater.inflate(R.layout.statistics_chart_layout, parent, false))

    /** The config block of [exercise]'s results (as the result screen inflates it: no generated binding mapper). */
    fun inflateExerciseLayout(exercise: Exercise, inflater: LayoutInflater, parent: ViewGroup): ViewDataBinding =
        exercise.statisticsConfigBinding(inflater.inflate(exercise.statisticsConfigLayout, parent, false))

    /**
     * Each metric has its own id, so a checked chip id can be mapped back to its metric; the when
     * covers every Metric.
     */
    fun getChartModeId(index: Metric) = when (index) {
        Metric.SCORE -> R.id.chart_mode_score
        Metric.TIME -> R.id.chart_mode_time
        Metric.TIME_INVERTED -> R.id.chart_mode_time_inverted
        Metric.ACCURACY -> R.id.chart_mode_accuracy
        Metric.SPEED -> R.id.chart_mode_speed
    }

    companion object {

        /**
         * Builds one AxisData for the metric and passes it to bindChart after minValue and
         * maxValue. Each element is cast to the type that metric needs, so an element of the wrong
         * type throws ClassCastException, and an empty list gives empty series.
         */
        fun populateChart(
            statisticsFragment: StatisticsFragment,
            chart: LineChart,
            metric: Metric,
            list: List<TimeRange>
        ) = chart.bindChart(statisticsFragment.minValue, statisticsFragment.maxValue, (when (metric) {
            // Scores are plotted on a WPM axis from each ProgressModel's count.
            Metric.SCORE -> AxisData(
                AxisType.WPM, listOf(
                    AxisData.Bundle(
                        list.map { (it as ProgressModel).count }, statisticsFragment.scoresTitle,
                        statisticsFragment.getResultCount()
                    )
                )
            )
            // An ElapsedTime element gives its own timeInMillis; any other element must be Timed,
            // or the cast throws.
            Metric.TIME -> AxisData(
                AxisType.TIME, listOf(
                    AxisData.Bundle(
                        list.map { (it as? ElapsedTime)?.timeInMillis ?: (it as Timed).timeInMillis }, statisticsFragment.timeTitle,
                        statisticsFragment.getResultCount()
                    )
                )
            )
            // This is the same series as TIME, but only ElapsedTime elements are accepted, and
            // AxisData gets the extra true argument.
            Metric.TIME_INVERTED -> AxisData(
                AxisType.TIME, listOf(
                    AxisData.Bundle(
                        list.map { (it as ElapsedTime).timeInMillis }, statisticsFragment.timeTitle,
                        statisticsFragment.getResultCount()
                    )
                ), true
            )
            // Only LineOfSightResult elements are accepted, and each point is that result's
            // percentage.
            Metric.ACCURACY -> AxisData(
                AxisType.ACCURACY, listOf(
                    AxisData.Bundle(
                        list.map { (it as LineOfSightResult).percentage },
                        statisticsFragment.accuracyTitle, statisticsFragment.getResultCount()
                    )
                )
            )
            // Two series come from the same results. The correct counts use maxSpeedTitle in the
            // resultCount color, and the wrong counts use averageSpeedTitle in averageValue. Three
            // results give three points in each series.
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
