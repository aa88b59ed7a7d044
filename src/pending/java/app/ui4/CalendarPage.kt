/*
 * Shows a full-screen calendar: a month title bar above a horizontally paged month grid, both
 * driven by one calendar state. The grid's scroll position is the source of truth; a remembered
 * copy of its first visible month makes the title recompose after each swipe. The chevron
 * callbacks only ask the state to scroll, through the remembered coroutine scope.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.calendar.DayClickHandler
import app.theme.ColorTokens
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import app.week.OutDateStyle
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

@Composable
fun CalendarPage(
    startMonth: YearMonth,
    endMonth: YearMonth,
    currentMonth: YearMonth,
    daysOfWeek: List<DayOfWeek>,
    onDayClick: DayClickHandler,
    today: LocalDate,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.shapes.current.background),
    ) {
        // first() throws NoSuchElementException on an empty list; the same list orders the weekday
        // header, keeping header and grid aligned.
        val firstDayOfWeek = daysOfWeek.first()
        val state = rememberCalendarState(
            startMonth = startMonth,
            endMonth = endMonth,
            firstVisibleMonth = currentMonth,
            firstDayOfWeek = firstDayOfWeek,
            outDateStyle = OutDateStyle.EndOfRow,
        )
        val scope = rememberCoroutineScope()
        // Keyed on state, so a new calendar state restarts the copy from its own first visible
        // month.
        val readingSettingsState = remember(state) { mutableStateOf(state.firstVisibleMonth) }

        // Keep the shown month in sync with the calendar's scroll position
        LaunchedEffect(state) {
            // snapshotFlow emits only when the value changes, and the effect is cancelled and
            // restarted if state changes.
            snapshotFlow { state.firstVisibleMonth }.collect { readingSettingsState.value = it }
        }

        // Month header
        val firstDisplayedMonth = readingSettingsState.value.yearMonth
        MonthHeader(
            modifier = Modifier.padding(8.dp, vertical = 10.dp),
            currentMonth = firstDisplayedMonth,
            goToPrevious = { scope.launchPrevious(state) },
            goToNext = { scope.launchNext(state) },
        )
        HorizontalCalendar(
            modifier = Modifier.testTag("Calendar"),
            state = state,
            dayContent = {
                CalendarDays(onDayClick, today)
            },
            monthHeader = {
                // header
                DayOfWeekHeader(daysOfWeek)
            },
        )
    }
}
