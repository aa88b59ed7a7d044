/*
 * Same publish loop as ClearStateJob, but the week-start setting is reset rather than cleared
 * first.
 */
package exercise.centre

import app.evvevel.ui.ScreenState

internal class ResetStateJob(
    private val viewModel: ExerciseCentreViewModel,
    private val state: ScreenState.Loaded
)  {
    suspend fun run() {
        viewModel.getWeekStartSetting.reset()
        val _uiState = viewModel.uiState
        while (true) {
            // Chart entries and label are recomputed on each retry, so they match the setting
            // after reset; other fields come from the captured state.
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
