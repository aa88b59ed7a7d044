/*
 * Reloads statistics and the period title into the view model's state after adjusting the current
 * period.
 */
package app.progress

import kotlinx.coroutines.flow.update

class StatsRefresher(private val viewModel: ProfileViewModel) {

    suspend fun refresh() {
        // Only prepares the current period, while refreshAll resets it first.
        viewModel.period.prepare()
        viewModel.stateFlow.update {
            it.copy(trainingResultsData = viewModel.loadStats(), periodText = viewModel.periodTitle())
        }
    }

    suspend fun refreshAll() {
        viewModel.period.reset()
        viewModel.stateFlow.update {
            it.copy(trainingResultsData = viewModel.loadStats(), periodText = viewModel.periodTitle())
        }
    }
}
