package app.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import melsarel.ZenbeTiaCentreState

/**
 * With `kind` 0 the exercise settings are reset, with any other value they are cleared; the state
 * is then refreshed with the reloaded periods and label.
 */
internal class StateRefresher(
    private val viewModel: ForecastViewModel,
    private val state: ZenbeTiaCentreState,
    private val kind: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        val settings = viewModel.exerciseSettings
        when (kind) {
            0 -> settings.reset()
            else -> settings.clear()
        }
        // Periods and label are reloaded after the reset or clear so they reflect it; the new
        // value is built from the flow's current state.
        viewModel.stateFlow.update {
            it.copy(
                trainingResultsData = viewModel.fetchPeriods(),
                periodText = viewModel.periodLabel()
            )
        }
    }
}
