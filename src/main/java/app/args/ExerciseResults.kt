/*
 * Shows an exercise's current result card, best result card, config detail and line charts of past
 * results, all filled from LiveData on a view model. newInstance puts the exercise id, config id
 * and interstitial flag into the arguments. The exercise, configId and viewModel properties read
 * those arguments lazily. onCreateView inflates the screen into binding and attaches every
 * observer to the view lifecycle. For exercises with accuracy it also adds the config detail and a
 * second chart driven by the chart-mode chips. onViewCreated then starts collectResults, whose
 * emissions feed those observers, so binding and the observers must exist before it runs.
 */
package app.args

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ralvilin.alexander.ralvilin.R
import app.statistics2.StatisticsFragment
import app.ui.binding.ChartBaseBinding
import app.ui.binding.ChartScreenBinding
import app.ui.binding.LineChartBinding
import app.ui.binding.ScoreCardBinding
import app.ui.binding.TrainingTimeItemBinding
import app.ui.binding.TimeItemBinding
import app.ui.binding.TrainingResultBinding
import format.TimeFormatter
import app.callback.Metric
import app.callback.titleOf
import app.callback.metricsOf
import app.callback.hasAccuracy
import org.koin.core.parameter.ParametersHolder
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.ActionBarActivity
import com.drabevia.ralvilin.core.presentation.legacy.core.activity.BottomNavigationBarActivity
import analytics.ScreenTracker
import ads3.AdsController
import exercise.Exercise
import layouts.statisticsConfigBinding
import layouts.statisticsConfigLayout
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExerciseResults: StatisticsFragment() {

  private val analytics: ScreenTracker by inject()

  /**
   * Read lazily from the fragment arguments and first touched for the action bar title in
   * onCreateView, so the fragment must carry arguments by then.
   */
  val exercise: Exercise by lazy(ArgumentLoader(this, 0) as () -> Exercise)

  @JvmField val configId: Lazy<Long?> = lazy(ArgumentLoader(this, 1) as () -> Long?)

  override val viewModel: StatisticsViewModel
      by viewModel(parameters = ArgumentLoader(this, 2) as () -> ParametersHolder)

  private val statsUseCase: AdsController by inject()

  /**
   * Set in onCreateView; chipGroup and every observer read it, so touching them earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: ChartBaseBinding

  val chipGroup: ChipGroup
    get() = binding.chartModeSelectorLayout.chipGroup as ChipGroup

  companion object {
    fun newInstance(
      exercise: Exercise,
      config: Long?,
      suppressInterstitial: Boolean
    ) = ExerciseResults().apply {
      arguments = Bundle().apply {
        putLong("exercise_id", exercise.id)
        // A null config is stored as 0, so newInstance(ex, null, true) puts config_id 0.
        putLong("config_id", config ?: 0)
        putBoolean("suppress_interstitial", suppressInterstitial)
      }
    }
  }

  /**
   * Maps each Metric to its chip view id; with no else branch, a new Metric constant has to be
   * added here before this compiles.
   */
  private fun chartModeId(metric: Metric): Int = when (metric) {
    Metric.SCORE -> R.id.chart_mode_score
    Metric.TIME -> R.id.chart_mode_time
    Metric.TIME_INVERTED -> R.id.chart_mode_time_inverted
    Metric.ACCURACY -> R.id.chart_mode_accuracy
    Metric.SPEED -> R.id.chart_mode_speed
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this flag onCreateOptionsMenu is not called and exercise_menu never appears.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.exercise_menu, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    (activity as ActionBarActivity).updateActionBar()
    (activity as ActionBarActivity).showBackButton()
    (activity as ActionBarActivity).setActionBarTitle(titleOf(exercise))
    (activity as BottomNavigationBarActivity).hideBottomNavigationBar()

    // Inflates exercise_result_fragment without attaching it; the container only supplies layout
    // params.
    binding = ChartScreenBinding(null, inflater.inflate(R.layout.exercise_result_fragment, container, false))
    viewModel // resolves the lazy view model before the observers are attached
    binding.lifecycleOwner = viewLifecycleOwner

    // Local to this view creation, so the screen is tracked once per onCreateView even if
    // currentResult emits again.
    var analyticsTracked = false
    // Each emission inflates a new result card and appends it to currentResultLayout.
    viewModel.currentResult.observe(viewLifecycleOwner) {
      val layout = inflateResultLayout(exercise, inflater, binding.contentLayout)
      val view = layout.root
      view.findViewById<TextView>(R.id.title_text_view)!!.setText(R.string.statistics_current_result_title)
      val dateText = view.findViewById<TextView>(R.id.date_text_view)!!
      // The date is formatted but kept hidden; INVISIBLE still reserves its space.
      dateText.visibility = View.INVISIBLE
      dateText.text = TimeFormatter.formatDate(it.endMillis)
      layout.setVariable(7, it)
      layout.executePendingBindings()
      binding.currentResultLayout.addView(view)
      if (!analyticsTracked) {
        analyticsTracked = true
        analytics.trackScreen(
          "exercise",
          mapOf(
            "exercise_type" to it.unit.name.lowercase(),
            "source_section" to "practice",
            "training_mode" to "standalone"
          )
        )
      }
    }

    // Uses the same card layout as the current result, retitled and added to bestResultLayout,
    // with no date set.
    viewModel.bestResult.observe(viewLifecycleOwner) {
      val layout = inflateResultLayout(exercise, inflater, binding.contentLayout)
      val view = layout.root
      view.findViewById<TextView>(R.id.title_text_view)!!.setText(R.string.statistics_best_result_title)
      layout.setVariable(7, it)
      layout.executePendingBindings()
      binding.bestResultLayout.addView(view)
    }

    // When true, the separate best card is dropped and the current card is retitled as the new
    // best result.
    viewModel.newBestResult.observe(viewLifecycleOwner) {
      if (it) {
        binding.contentLayout.removeView(binding.bestResultLayout)
        binding.currentResultLayout.findViewById<TextView>(R.id.title_text_view)!!
          .setText(R.string.statistics_new_best_result_title)
      }
    }

    // Only exercises with accuracy get the config detail and the config-based chart; otherwise
    // both containers are removed from contentLayout.
    if (hasAccuracy(exercise)) {
      viewModel.resultDetail.observe(viewLifecycleOwner) {
        val layout = exercise.statisticsConfigBinding(
          inflater.inflate(exercise.statisticsConfigLayout, binding.contentLayout, false)
        )
        layout.setVariable(2, it)
        layout.executePendingBindings()
        binding.configLayout.addView(layout.root)
      }
    } else {
      binding.contentLayout.removeView(binding.configLayout)
      binding.contentLayout.removeView(binding.configDependedChartLayout)
    }

    // one chip per chart mode
    val chartModes = metricsOf(exercise)
    // With one metric or none, no chips are added and the chip group stays empty; two metrics give
    // two chips whose ids come from chartModeId.
    if (chartModes.size > 1) {
      val layoutInflater = LayoutInflater.from(chipGroup.context)
      chartModes.forEach { metric ->
        val chip = (layoutInflater
          .inflate(R.layout.statistics_chip_chart_mode, chipGroup, false) as Chip)
          .apply {
            id = chartModeId(metric)
            val titleResId = when (metric) {
              Metric.SCORE -> R.string.statistics_scores_title
              // TIME and TIME_INVERTED share one title but keep distinct chip ids through
              // chartModeId.
              Metric.TIME, Metric.TIME_INVERTED -> R.string.statistics_time_title
              Metric.ACCURACY -> R.string.statistics_accuracy_title
              Metric.SPEED -> R.string.statistics_speed_title
            }
            setText(titleResId)
          }
        chipGroup.addView(chip)
      }
    }

    if (hasAccuracy(exercise)) {
      val layout = LineChartBinding(null, inflater.inflate(R.layout.statistics_chart_layout, binding.contentLayout, false))
      binding.configDependedChartLayout.addView(layout.root)
      // Word-based drills chart the results of the played config (configurableChart), the others
      // all results (chart).
      val chartObserver = androidx.lifecycle.Observer<app.callback.ChartData> { data ->
        with(layout) {
          populateChart(this@ExerciseResults, chart, data.mode, data.results)
          chart.visibility = View.VISIBLE
          progressBar.visibility = View.GONE
          // The listener is detached while the chip for data.mode is checked, so this programmatic
          // selection is not reported back as a user change, then it is reattached.
          chipGroup.setOnCheckedChangeListener(null)
          chipGroup.check(chartModeId(data.mode))
          chipGroup.setOnCheckedChangeListener(pageFragment)
        }
      }
      // One observer serves both sources, so whichever of chart and configurableChart emits last
      // sets the plotted data and the checked chip.
      viewModel.chart.observe(viewLifecycleOwner, chartObserver)
      viewModel.configurableChart.observe(viewLifecycleOwner, chartObserver)
    }

    // This chart has its title hidden and is filled from viewModel.results, independent of the
    // chip selection.
    val layout = LineChartBinding(null, inflater.inflate(R.layout.statistics_chart_layout, binding.contentLayout, false)).apply {
      titleText.visibility = View.GONE
    }
    binding.chartLayout.addView(layout.root)
    viewModel.results.observe(viewLifecycleOwner) { results ->
      with(layout) {
        // This chart plots the results by the exercise's primary metric (TIME fails on results
        // that only count, like remember numbers').
        populateChart(this@ExerciseResults, chart, viewModel.exerciseConfig, results)
      }
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs in the view's lifecycle scope, so collection is cancelled when the view is destroyed;
    // configId.value resolves the lazy argument here.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.collectResults(exercise, configId.value)
    }
  }
}
