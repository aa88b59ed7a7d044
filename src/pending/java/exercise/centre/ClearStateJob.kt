/*
 * Clears the week-start setting, then publishes the captured Loaded state with rebuilt chart
 * entries and period label.
 */
package exercise.centre

import app.evvevel.ui.ScreenState

internal class ClearStateJob(
    private val viewModel: ExerciseCentreViewModel,
    private val state: ScreenState.Loaded
) {
    suspend fun run() {
        viewModel.getWeekStartSetting.clear()
        val _uiState = viewModel.uiState
        // Compare-and-set retry: if uiState changed after it was read, the entries and label are
        // rebuilt and the write is tried again. Other fields still come from the captured state.
        while (true) {
            val prev: ScreenState = _uiState.value
            val exercisesData = ExerciseCentreViewModel.buildChartEntries(viewModel)
            val next = state.copy(
                exercisesData = exercisesData,
                periodText = viewModel.getWeekRangeLabel()
            )
            if (_uiState.compareAndSet(prev, next)) {
                break
            }
        }
    }
}
