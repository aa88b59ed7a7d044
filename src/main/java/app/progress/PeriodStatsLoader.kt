/*
 * Switches the profile chart to the period the user picked and reloads its statistics. It maps the
 * chosen time period to a chart period, stores it on the view model's period object and updates
 * that object, then copies fresh stats, chart period, title and selection into the state flow.
 */
package app.progress

import app.profile.ProfileAction
import app.chart3.ChartPeriod
import app.settings2.TimePeriod
import java.io.IOException
import kotlinx.coroutines.flow.update

class PeriodStatsLoader(private val period: ProfileAction.SelectPeriodFilter, private val viewModel: ProfileViewModel) {

    suspend fun load() {
        // Only week, month and year are handled; any other value throws IOException.
        val chartPeriod = when (period.period) {
            // Reads settings on each call, so the week start follows the current setting.
            TimePeriod.WEEK -> if (viewModel.settingsReader.readSettings().isWeekStartOnMonday) ChartPeriod.WEEK_FROM_MONDAY else ChartPeriod.WEEK_FROM_SUNDAY
            TimePeriod.MONTH -> ChartPeriod.MONTH
            TimePeriod.YEAR -> ChartPeriod.YEAR
            else -> throw IOException("unsupported period: ${period.period}")
        }
        viewModel.period.chartPeriod = chartPeriod
        // Runs before the state update, so loadStats and periodTitle are called after the period
        // has changed.
        viewModel.period.update()

        viewModel.stateFlow.update {
            it.copy(
                trainingResultsData = viewModel.loadStats(),
                chartPeriod = viewModel.period.chartPeriod,
                periodText = viewModel.periodTitle(),
                selectedPeriod = period.period
            )
        }
    }
}
