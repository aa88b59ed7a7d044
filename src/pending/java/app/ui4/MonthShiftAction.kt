package app.ui4

import app.ui.reader.CalendarState

internal class MonthShiftAction(
    private val mode: Int,
    private val calendar: CalendarState
) {

    // Mode 0 scrolls to the previous month, any other mode to the next one.
    suspend operator fun invoke() {
        // uiState() is read fresh for each branch, so the target is one month before or after the
        // month shown at the time of the call.
        val month = if (mode == 0) {
            calendar.uiState().month.minusMonths(1)
        } else {
            calendar.uiState().month.plusMonths(1)
        }
        val listState = calendar.listState
        val monthId = calendar.indexOfMonth(month)
        // A month with no index in the calendar list leaves the scroll position unchanged.
        if (monthId != null)
            listState.f(monthId)


    }

}
