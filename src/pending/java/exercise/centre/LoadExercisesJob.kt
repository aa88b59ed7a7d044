/*
 * Runs the view model's loading steps for its exercise. The user or default config goes to the
 * onItemClick callback, and results and statistics are queried over the week-start setting's time
 * window. loadExercises feeds template lists into an ExerciseListCollector.
 */
package exercise.centre

import app.callback.hasTimer
import kotlinx.coroutines.flow.flowOf

internal class LoadExercisesJob(
    private val viewModel: ExerciseCentreViewModel
) {
    suspend fun loadUserConfig() {
        val exercise = viewModel.exercise
        val pair = viewModel.getUserOrDefaultConfigUseCase.userOrDefaultConfig(
            exercise
        )
        // Nothing happens when no callback is set; the three parts of the returned triple are
        // passed in order.
        viewModel.onItemClick?.invoke(
            pair.first,
            pair.second,
            pair.third
        )
    }

    suspend fun loadResults(): Any? {
        val exercise = viewModel.exercise
        val settings = viewModel.getWeekStartSetting
        return viewModel.getExerciseResultsByTimeUseCase.exerciseResultsByTime(
            exercise,
            settings.startMillis,
            settings.endMillis()
        )
    }

    suspend fun loadStatistics(): Any? {
        val exercise = viewModel.exercise
        val settings = viewModel.getWeekStartSetting
        return viewModel.getStatisticsEntriesByExerciseUseCase.statisticsEntries(
            exercise,
            settings.startMillis,
            settings.endMillis()
        )
    }

    suspend fun loadExercises() {
        val exercise = viewModel.exercise
        val settings = viewModel.getWeekStartSetting
        val exercises = ExerciseCentreViewModel.loadStatisticsEntries(
            viewModel,
            exercise,
            settings
        )
        // Exercises without a timer get one empty list, so the collector still produces a state
        // once; collect returns only when the flow completes.
        val flow = if (!exercise.hasTimer()) flowOf(emptyList()) else CollectWrapper(
            viewModel.getConfigTemplatesFlowUseCase(exercise))
        flow.collect(ExerciseListCollector(viewModel, exercises))
    }
}
