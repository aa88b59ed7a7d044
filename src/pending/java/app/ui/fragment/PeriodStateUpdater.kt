/*
 * Handles a period change: the chosen TimePeriod is turned into a chart period and committed to
 * the exercise settings, then the state flow is rebuilt with reloaded periods, that chart period,
 * the label and the new period. The settings are set first because the state update reads
 * chartPeriod back from them.
 */
package app.ui.fragment

import melsarel.ZenbeTiaCentreState
import melsarel.TrainingDetailsEvent
import java.io.IOException
import chart.ChartPeriod
import app.settings2.TimePeriod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class PeriodStateUpdater(
    private val event: TrainingDetailsEvent,
    private val viewModel: ForecastViewModel,
    private val state: ZenbeTiaCentreState,
) {
    suspend fun run(scope: CoroutineScope) {
        // Any event other than PeriodChanged fails this cast.
        when (val period = (event as TrainingDetailsEvent.PeriodChanged).period) {
            // Day selects a week chart, starting on Monday or Sunday according to the week-start
            // setting.
            TimePeriod.Day -> {
                viewModel.exerciseSettings.chartPeriod =
                    when {
                        viewModel.settings.repository.isWeekStartsOnMonday() -> ChartPeriod.WEEK_FROM_MONDAY
                        else -> ChartPeriod.WEEK_FROM_SUNDAY
                    }
                viewModel.exerciseSettings.commit()
            }

            TimePeriod.Month -> {
                viewModel.exerciseSettings.chartPeriod = ChartPeriod.MONTH
                viewModel.exerciseSettings.commit()
            }

            // OneMonth and SixMonths throw before the state update, leaving the flow unchanged.
            TimePeriod.OneMonth -> throw IOException("unsupported period: $period")

            TimePeriod.Year -> {
                viewModel.exerciseSettings.chartPeriod = ChartPeriod.YEAR
                viewModel.exerciseSettings.commit()
            }

            TimePeriod.SixMonths -> throw IOException("unsupported period: $period")
        }
        // The lambda copies the flow's current value, so changes made to the flow since then
        // are kept.
        viewModel.stateFlow.update {
            it.copy(
                trainingResultsData = viewModel.fetchPeriods(),
                chartPeriod = viewModel.exerciseSettings.chartPeriod,
                periodText = viewModel.periodLabel(),
                period = (event as TrainingDetailsEvent.PeriodChanged).period
            )
        }
    }
}
