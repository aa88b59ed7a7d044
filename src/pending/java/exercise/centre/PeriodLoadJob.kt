/*
 * Applies a period filter. The selected FilterPeriod is turned into a ChartPeriod on the
 * week-start setting, then the captured Loaded state is republished with fresh chart entries,
 * period label, chart period and selection.
 */
package exercise.centre

import app.evvevel.ui.ScreenEvent
import app.evvevel.ui.ScreenState
import java.io.IOException

internal class PeriodLoadJob(
    private val event: ScreenEvent,
    private val viewModel: ExerciseCentreViewModel,
    private val state: ScreenState.Loaded
) {
    suspend fun run() {
        // The event must be SelectPeriodFilter; any other event makes the cast throw.
        val period = (event as ScreenEvent.SelectPeriodFilter).period
        val setting = viewModel.getWeekStartSetting
        when(period) {
            FilterPeriod.WEEKS -> {
                // The week kind follows the user's week start: Monday when the use case says so,
                // Sunday otherwise.
                setting.period = if (viewModel.isWeekStartOnMondayUseCase.isWeekStartOnMonday()) ChartPeriod.WEEK_FROM_MONDAY else ChartPeriod.WEEK_FROM_SUNDAY
                setting.applyPeriod()
            }
            FilterPeriod.MONTHS -> {
                setting.period = ChartPeriod.MONTH
                setting.applyPeriod()
            }
            // These two filters throw before the setting is touched, leaving both setting and
            // state unchanged.
            FilterPeriod.MONTHS_BY_WEEKS -> throw  IOException("unsupported period: $period")
            FilterPeriod.YEARS ->  {
                setting.period = ChartPeriod.YEAR
                setting.applyPeriod()
            }
            FilterPeriod.YEARS_BY_MONTHS -> throw  IOException("unsupported period: $period")
        }
        val _uiState  =viewModel.uiState
        while (true) {
            val prev: ScreenState = _uiState.value
            val exercisesData = ExerciseCentreViewModel.buildChartEntries(viewModel)
            val next = state.copy(
                exercisesData = exercisesData,
                chartPeriod = setting.period,
                periodText = viewModel.getWeekRangeLabel(),
                selectedPeriod = period
            )
            if (_uiState.compareAndSet(prev, next)) {
                break
            }

        }
    }
}
