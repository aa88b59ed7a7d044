/*
 * Models the statistics screen as an empty state or one of two result states that share the chart
 * settings of StatisticsContent. The configurable state derives its shown results from the config
 * group whose config equals the selected filter, while the non-configurable state takes a list of
 * time ranges directly. Properties declared in the class bodies are recomputed on each copy but
 * are left out of equals, hashCode and toString.
 */
package app.statistics

import app.lambda.ConfigGroup
import app.settings2.TimePeriod
import app.settings2.UiState
import app.template.EntityId
import app.results.toResult
import app.domain.LineChartType
import exercise.Exercise
import time.TimeRange

// Chart settings shared by the statistics states that show results
sealed interface StatisticsContent {
    val selectedPeriod: TimePeriod
    val lineChartTypes: List<LineChartType>
}

sealed class StatisticsState : UiState {

    data class EmptyState(
        val exercise: Exercise,
        val timesToComplete: Int
    ) : StatisticsState()

    data class ConfigurableState(
        val exercise: Exercise,
        val completedExerciseCount: Int,
        val configGroups: List<ConfigGroup>,
        val selectedFilterConfig: EntityId,

        val periods: List<TimePeriod> = TimePeriod.values().toList(),

        override val selectedPeriod: TimePeriod = TimePeriod.LAST_7_DAYS,

        override val lineChartTypes: List<LineChartType>,
        val selectedLineChartType: LineChartType,

    ) : StatisticsState(), StatisticsContent {
        val configs = configGroups.map { it.config }

        /**
         * Empty when no group's config equals selectedFilterConfig; if several match, find keeps
         * only the first.
         */
        val selectedGroupItems = configGroups.find { it.config == selectedFilterConfig }?.results.orEmpty()

        val filterItems: TimeRange = selectedGroupItems.toResult()
    }

    data class NonConfigurableState(
        val exercise: Exercise,

        val results: List<TimeRange>,

        val periods: List<TimePeriod> = TimePeriod.values().toList(),

        override val selectedPeriod: TimePeriod = TimePeriod.LAST_7_DAYS,

        override val lineChartTypes: List<LineChartType>,
        val selectedLineChartType: LineChartType,
    ) : StatisticsState(), StatisticsContent {
        val resultCount = results.size
        /**
         * Holds the same list reference as results, not a copy.
         */
        val resultsList = results
        val resultsState = results.toResult()
    }
}
