/*
 * Feeds the profile view model from repository flows and loads data for the chart.
 */
package app.progress

import app.model.base.Marker
import kotlinx.coroutines.flow.update

class ProgressCollector(private val viewModel: ProfileViewModel) {

    /**
     * Suspends until the flow completes and passes each period to onPeriodChanged. collectSettings
     * does the same for settings.
     */
    suspend fun collectPeriods() = viewModel.periodRepository.observe().collect { viewModel.onPeriodChanged(it) }

    suspend fun collectSettings() = viewModel.settingsRepo.flow().collect { viewModel.onSettingsChanged(it) }

    suspend fun updateStats() {
        val trainingResultsData = viewModel.loadStats()
        // isPremium is called inside update, and update may rerun its lambda if the state changes
        // concurrently.
        viewModel.stateFlow.update {
            it.copy(
                trainingResultsData = trainingResultsData,
                isPremium = viewModel.premiumRepository.isPremium()
            )
        }
    }

    suspend fun loadDurations(): List<Marker> {
        val period = viewModel.period
        // Covers the current period from start to end() and turns each duration into a Marker of
        // its time and value.
        return viewModel.trainingRepository.getDurations(period.start, period.end())
            .map { Marker(it.time, it.value) }
    }
}
