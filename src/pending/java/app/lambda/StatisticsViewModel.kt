/*
 * Loads the exercise's results off the main thread and publishes one of three screen states:
 * empty, configurable with results grouped by config, or non-configurable. After that,
 * handleIntent applies user actions by copying the current content state with a new config, period
 * or chart type selection. Each action reads eventFlow's current value and writes back through
 * state.
 */
package app.lambda

import androidx.lifecycle.viewModelScope
import app.callback.isWordBased
import app.settings2.UiState
import app.statistics.StatisticsAction
import app.statistics.StatisticsContent
import app.statistics.StatisticsInitial
import app.statistics.StatisticsState
import chart.LineChartType
import exercise.Exercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import time.ConfigTimeRange
import time.TimeRange
import training.usecase.ConfigUseCase
import ui.events.EventViewModel
import java.util.Collections

class StatisticsViewModel(
    private val exercise: Exercise,
    private val getExerciseResultsUseCase: ConfigUseCase
) : EventViewModel() {

    /**
     * Starts as StatisticsInitial and is handed to the base class through createEventSource.
     */
    private val state =
        MutableStateFlow<UiState>(StatisticsInitial)

    override fun createEventSource(): MutableStateFlow<UiState> = state

    init {
        // Runs on Dispatchers.Default so fetching and grouping stay off the main thread, and it is
        // tied to viewModelScope.
        viewModelScope.launch(Dispatchers.Default) {
            val results = getExerciseResultsUseCase(exercise)
            // With fewer than five results the screen shows the empty state: for example, 4
            // results give EmptyState with a required count of 5, while 5 results go on to charts.
            if (results.size < 5) {
                state.value = StatisticsState.EmptyState(
                    exercise = exercise,
                    requeredExerciseCount = 5
                )
            } else {
                val firstResult = results.first()
                // Chart types keyed by the exercise's position in its enum
                val lineChartTypes = when (exercise.ordinal) {
                    0 -> listOf(LineChartType.TIME_INVERTED, LineChartType.SCORE)
                    1 -> listOf(LineChartType.ACCURACY, LineChartType.SCORE)
                    2 -> listOf(LineChartType.SPEED, LineChartType.SCORE)
                    3, 4, 5, 7, 8, 13, 14, 15 -> listOf(LineChartType.SCORE)
                    // Ordinals 6, 9, 10, 11 and 12 chart time alone. Any ordinal not listed throws
                    // inside the coroutine, so no content state is published.
                    6, 9, 10, 11, 12 -> listOf(LineChartType.TIME)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Grouping happens only when the first result carries a config and the exercise is
                // word based. Later results without a config fall through the when below and are
                // skipped.
                if (firstResult is ConfigTimeRange && isWordBased(exercise)) {
                    val groups: MutableList<ConfigGroup> = mutableListOf()
                    results.forEach {
                        val it_ = it
                        when (it_) {
                            is ConfigTimeRange -> {
                                // The linear search keeps groups in first-seen order: results with
                                // configs A, B, A yield group A with two ranges and group B with
                                // one.
                                groups.find { group ->
                                    group.config == it_.config
                                }?.apply {
                                    // Group result lists are created mutable so later results can be appended
                                    (this.results as MutableList<TimeRange>).add(it_)
                                } ?: groups.add(
                                    ConfigGroup(
                                        config = it_.config,
                                        results = mutableListOf(it_)
                                    )
                                )
                            }
                        }
                    }
                    // SizeComparator sets the order, and the first sorted group supplies the
                    // initial selection. groups cannot be empty here because the first result is a
                    // ConfigTimeRange.
                    val sortedGroups = groups.sortedWith(SizeComparator())
                    val initialSelectedConfig = sortedGroups.first().config

                    state.value = StatisticsState.ConfigurableState(
                        exercise = exercise,
                        completedExerciseCount = results.size,
                        configGroups = sortedGroups,
                        selectedFilterConfig = initialSelectedConfig,
                        lineChartTypes = lineChartTypes,
                        selectedLineChartType = lineChartTypes.first()
                    )
                } else {
                    // Reached when the first result has no config or the exercise is not word
                    // based; the ungrouped results go straight into the state.
                    state.value = StatisticsState.NonConfigurableState(
                        exercise = exercise,
                        results = results,
                        lineChartTypes = lineChartTypes,
                        selectedLineChartType = lineChartTypes.first()
                    )
                }
            }
        }
    }

    fun handleIntent(intent: StatisticsAction) {
        when (intent) {
            is StatisticsAction.SelectConfigFilter -> {
                val eventValue = eventFlow.value
                if (eventValue is StatisticsState.ConfigurableState) {
                    // Skips the update when that config is already selected; in any other state
                    // type the action does nothing.
                    if (eventValue.selectedFilterConfig != intent.config) {
                        state.update { _ ->
                            eventValue.copy(selectedFilterConfig = intent.config)
                        }
                    }
                }
            }
            is StatisticsAction.SelectPeriodFilter -> {
                if (eventFlow.value is StatisticsContent) {
                    val currentPeriod =
                        (eventFlow.value as StatisticsContent).selectedPeriod
                    // Only a changed period triggers a copy, which keeps the concrete state type
                    // and changes only selectedPeriod.
                    if (currentPeriod != intent.period) {
                        state.update {
                            if (eventFlow.value is StatisticsState.ConfigurableState) {
                                (state.value as StatisticsState.ConfigurableState).copy(
                                    selectedPeriod = intent.period
                                )
                            } else (eventFlow.value as StatisticsState.NonConfigurableState).copy(
                                selectedPeriod = intent.period
                            )
                        }
                    }
                }
            }
            is StatisticsAction.SelectDifferentChartType -> {
                if (eventFlow.value is StatisticsContent) {
                    val statisticsContent: StatisticsContent =
                        if (eventFlow.value is StatisticsState.ConfigurableState) {
                            eventFlow.value as StatisticsState.ConfigurableState
                        } else eventFlow.value as StatisticsState.NonConfigurableState
                    // A single chart type leaves nothing to cycle, so the action is ignored.
                    if (statisticsContent.lineChartTypes.size != 1) {
                        // Rotates the state's list in place by one: [ACCURACY, SCORE] becomes
                        // [SCORE, ACCURACY], and its new head becomes the selected type.
                        Collections.rotate(statisticsContent.lineChartTypes!!, 1)
                        state.update {
                            if (eventFlow.value is StatisticsState.ConfigurableState) {
                                (eventFlow.value as StatisticsState.ConfigurableState).copy(
                                    lineChartTypes = statisticsContent.lineChartTypes,
                                    selectedLineChartType = statisticsContent.lineChartTypes.first()
                                )
                            } else (eventFlow.value as StatisticsState.NonConfigurableState).copy(
                                lineChartTypes = statisticsContent.lineChartTypes,
                                selectedLineChartType = statisticsContent.lineChartTypes.first(),
                            )
                        }

                    }
                }
            }
        }
    }
}
