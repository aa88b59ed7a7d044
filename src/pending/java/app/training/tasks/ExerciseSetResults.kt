package app.training.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.callback.hasTimer
import app.callback.metricsOf
import app.callback.titleResId
import app.statistics2.BaseStatisticsFragment
import app.ui.binding.ExerciseSetBaseBinding
import ads3.AdsController
import analytics.ScreenTracker
import exercise.Exercise
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import com.ralvilin.alexander.ralvilin.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Results screen for one exercise. All observers use the view lifecycle, so they stop when the
 * view is destroyed.
 */
internal class ExerciseSetResults : BaseStatisticsFragment() {
    val analytics: ScreenTracker by inject()

    /**
     * Throws if the fragment was built without arguments; create it through newInstance.
     */
    val exercise: Exercise by lazy { Exercise.fromId(requireArguments().getLong("exercise_id")) }

    /**
     * newInstance stores a null configId as 0, so 0 here means no config.
     */
    private val configId: Long by lazy { requireArguments().getLong("config_id") }

    private val exerciseSetId: Long by lazy { requireArguments().getLong("exercise_set_id") }

    private val viewModel3: ExerciseViewModel by viewModel { parametersOf(exercise, configId, exerciseSetId) }

    private val adsController: AdsController by inject()

    override fun getChartConfig(): ExerciseViewModel {
        return viewModel3
    }

    /**
     * The activity must be both an ActionBarActivity and a BottomNavigationBarActivity, or these
     * casts throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as ActionBarActivity).configureActionBar()
        (activity as ActionBarActivity).showBackButton()
        (activity as ActionBarActivity).setTitleRes(exercise.titleResId)
        (activity as BottomNavigationBarActivity).configureBottomNav()

        binding = DataBindingUtil.inflate(inflater, R.layout.standalone_training_exercise_result_fragment, container, false)
        binding!!.viewModel = chartConfig
        binding!!.lifecycleOwner = viewLifecycleOwner

        val chipGroup = binding!!.chartModeSelector.chipGroup
        chartConfig.loading.observe(viewLifecycleOwner, ExerciseImageObserver(this))
        // The observer gets this value once and then tracks the flag in its own field.
        var analyticsSent = false
        chartConfig.canFinish.observe(viewLifecycleOwner, ResultStatsObserver(this, inflater, analyticsSent))

        chartConfig.finishStatus.observe(viewLifecycleOwner, BestResultObserver(this, inflater))
        chartConfig.configIdLiveData.observe(viewLifecycleOwner, NewBestResultObserver(this))
        val hasTimer = exercise.hasTimer

        if (hasTimer) {
            chartConfig.dialogState.observe(viewLifecycleOwner, ExerciseContentObserver(this, inflater))
        } else {
            // Without a timer there is no config chart, so both of its frames are removed.
            binding!!.contentLayout.removeView(binding!!.configFrame)
            binding!!.contentLayout.removeView(binding!!.configDependedChartFrame)
        }
        val metrics: List<ExerciseMetric> = metricsOf(exercise)
        // A mode chooser is only shown when there is more than one metric.
        if (metrics.size > 1) {
            addChartModeChips(chipGroup, metrics)
        } else {
            binding!!.chartModeSelector.scrollView.visibility = View.GONE
        }
        if (hasTimer) {
            val dep = inflateChartLayout(inflater, binding!!.contentLayout)
            binding!!.configDependedChartFrame.addView(dep.root)
            chartConfig.result.observe(viewLifecycleOwner, ChartUpdateObserver(this, dep, chipGroup))
        }


        val layout = inflateChartLayout(inflater, binding!!.contentLayout)
        layout.titleText.visibility = View.GONE
        binding!!.chartFrame.addView(layout.root)
        chartConfig.resultsUpdate.observe(viewLifecycleOwner, ChartUpdateObserverAlt(this, layout, chipGroup))
        chartConfig.trainingStatus.observe(viewLifecycleOwner, FinishButtonTextObserver(this))

        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view's scope, so collection is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { chartConfig.observeExerciseState() }
    }

    lateinit var binding: ExerciseSetBaseBinding


    companion object {
        fun newInstance(exercise: Exercise, configId: Long?, exerciseSetId: Long): ExerciseSetResults {
            val fragment = ExerciseSetResults()
            val args = Bundle()
            args.putLong("exercise_id", exercise.id)
            // A Bundle cannot hold a null Long, so a missing configId is stored as 0.
            args.putLong("config_id", configId ?: 0L)
            args.putLong("exercise_set_id", exerciseSetId)
            fragment.arguments = args
            return fragment
        }
    }
}
