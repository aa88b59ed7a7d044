/*
 * The fragment shows one finished exercise's results and charts, reading exercise, config and set
 * ids from arguments written by newInstance. onCreateView sets up the action bar and layout, wires
 * the view model's finish action, and registers view-lifecycle observers for current, best and
 * new-best results, config detail, charts and training status. onViewCreated then starts
 * collecting results into that view model. Timer exercises also get a config block and a
 * config-dependent chart; the others have both frames removed.
 */
package app.training.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.args.StatisticsViewModel
import app.callback.Metric
import app.callback.hasTimer
import app.callback.metricsOf
import app.callback.titleOf
import app.exercise.nav.ExercisePresenter
import app.exercise2.ExerciseIdMapper
import app.statistics2.StatisticsFragment
import app.ui.binding.ChartScreenBinding2
import app.ui.binding.ExerciseSetBaseBinding
import ads3.AdsController
import analytics.ScreenTracker
import exercise.Exercise
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import com.ralvilin.alexander.ralvilin.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Results screen for one exercise of a set ("exercise_set_exercise_result"). All observers use the
 * view lifecycle, so they stop when the view is destroyed.
 */
internal class ExerciseSetResults : StatisticsFragment() {
    val analytics: ScreenTracker by inject()

    /**
     * Resolved from "exercise_id" on first access; requireArguments throws when the fragment was
     * built without arguments, so create it through newInstance.
     */
    val exercise: Exercise by lazy { ExerciseIdMapper.getExerciseById(requireArguments().getLong("exercise_id")) }

    /**
     * Stored as 0 when no config was given; onViewCreated turns 0 back into null.
     */
    private val configId: Long by lazy { requireArguments().getLong("config_id") }

    private val exerciseSetId: Long by lazy { requireArguments().getLong("exercise_set_id") }

    /**
     * Koin builds it with the exercise and set id; viewModel and chartConfig both return this same
     * instance.
     */
    private val viewModel3: StatisticsViewModel by viewModel { parametersOf(exercise, exerciseSetId) }

    private val adsController: AdsController by inject()

    override val viewModel: StatisticsViewModel
        get() = viewModel3

    val chartConfig: StatisticsViewModel
        get() = viewModel3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as ActionBarActivity).updateActionBar()
        (activity as ActionBarActivity).showBackButton()
        (activity as ActionBarActivity).setActionBarTitle(titleOf(exercise))
        (activity as BottomNavigationBarActivity).hideBottomNavigationBar()

        binding = ChartScreenBinding2(null, inflater.inflate(R.layout.standalone_training_exercise_result_fragment, container, false))
        // The screen comes only when no training of the set runs (ExercisePresenter.onExerciseCompleted),
        // so its action finishes: back to the exercise's prepare screen, as back does.
        chartConfig.trainingStatus.value = true
        // The presenter is fetched from Koin each time this view is created.
        chartConfig.onAction = get<ExercisePresenter>()::openExercisePrepare
        binding!!.setViewModel(chartConfig)
        // Lets the layout's binding expressions follow the view model's LiveData for the view's
        // lifetime.
        binding!!.lifecycleOwner = viewLifecycleOwner

        val chipGroup = binding!!.chartModeSelector.chipGroup
        // The observer copies this value into its own field, so the once-only screen tracking
        // holds per observer, that is per created view.
        var analyticsSent = false
        chartConfig.currentResult.observe(viewLifecycleOwner, ResultStatsObserver(this, inflater, analyticsSent))

        chartConfig.bestResult.observe(viewLifecycleOwner, BestResultObserver(this, inflater))
        chartConfig.newBestResult.observe(viewLifecycleOwner, NewBestResultObserver(this))
        // Used twice: for the config-detail block and for the config-dependent chart below.
        val hasTimer = hasTimer(exercise)

        if (hasTimer) {
            // The green dot's config has no statistics_config layout: its chart shows without the block.
            if (exercise != Exercise.GREEN_DOT) chartConfig.resultDetail.observe(viewLifecycleOwner, ExerciseContentObserver(this, inflater))
        } else {
            // Without a timer, both config frames leave the layout, so only the general chart
            // remains.
            binding!!.contentLayout.removeView(binding!!.configFrame)
            binding!!.contentLayout.removeView(binding!!.configDependedChartFrame)
        }
        val metrics: List<Metric> = metricsOf(exercise)
        // Chips appear only for several metrics: two metrics give two chips, while one hides the
        // selector.
        if (metrics.size > 1) {
            addChartModeChips(chipGroup, metrics)
        } else {
            binding!!.chartModeSelector.scrollView.visibility = View.GONE
        }
        if (hasTimer) {
            // The config-dependent chart follows configurableChart and the chip selection.
            val dep = inflateChartLayout(inflater, binding!!.contentLayout)
            binding!!.configDependedChartFrame.addView(dep.root)
            chartConfig.configurableChart.observe(viewLifecycleOwner, ChartUpdateObserver(this, dep, chipGroup))
        }


        // This general chart has its title hidden and follows the chart LiveData.
        val layout = inflateChartLayout(inflater, binding!!.contentLayout)
        layout.titleText.visibility = View.GONE
        binding!!.chartFrame.addView(layout.root)
        chartConfig.chart.observe(viewLifecycleOwner, ChartUpdateObserverAlt(this, layout, chipGroup))
        // trainingStatus was set to true above, so the finish button text is set from it on
        // registration.
        chartConfig.trainingStatus.observe(viewLifecycleOwner, FinishButtonTextObserver(this))

        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's scope cancels collection when the view is destroyed. For example,
        // newInstance(exercise, null, 5) stores 0, and collectResults receives null.
        viewLifecycleOwner.lifecycleScope.launch { chartConfig.collectResults(exercise, configId.takeIf { it != 0L }) }
    }

    lateinit var binding: ExerciseSetBaseBinding


    companion object {
        /**
         * Writes the three ids the lazy properties read, mapping a null configId to 0.
         */
        fun newInstance(exercise: Exercise, configId: Long?, exerciseSetId: Long): ExerciseSetResults {
            val fragment = ExerciseSetResults()
            val args = Bundle()
            args.putLong("exercise_id", exercise.id)
            args.putLong("config_id", configId ?: 0L)
            args.putLong("exercise_set_id", exerciseSetId)
            fragment.arguments = args
            return fragment
        }
    }
}
