/*
 * Draws the home tab in Compose from one ScreenState flow and passes every user action up through
 * the callbacks. The state picks the branch: an in-progress training shows its progress, items and
 * start or premium button through CourseTraining; a completed one shows a result button; anything
 * else shows a spinner or empty text. The trained-days calendar appears only once premium status
 * has loaded. A promo AlertDialog overlays the column whenever the state carries one.
 */
package app.course

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.PremiumStatus
import app.dialog.ScreenState
import app.dialog.StreakUiState
import app.callback.titleOf
import app.training.data.CalendarData
import app.training.data.CourseItem
import app.training.data.TrainingState
import app.ui.theme.AppTypography
import app.ui4.DayCell
import app.ui4.DayOfWeekHeader
import app.ui4.MonthHeader
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.core.yearMonth
import com.ralvilin.alexander.ralvilin.R
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The home tab: the course with its training's exercises and progress, the streak, the calendar and the promo dialog. */
@Composable
fun HomeScreen(
    onCourseClick: (TrainingState) -> Unit,
    onGetPremiumClick: () -> Unit,
    onPromoDialogDismiss: () -> Unit,
    onProPromoDialogDismiss: () -> Unit,
    state: StateFlow<ScreenState>,
) {
    // Each emission of the flow recomposes the screen with the latest state.
    val screenState by state.collectAsState()
    AppTypography.AppTheme(isSystemInDarkTheme()) {
        Surface(Modifier.fillMaxSize().testTag("home_screen")) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(stringResource(R.string.home_course_title), style = MaterialTheme.typography.headlineSmall)
                (screenState.currentUser as? StreakUiState.Loaded)?.streakData?.let {
                    Text(stringResource(R.string.home_streak, it.currentStreak, it.maxStreak))
                }
                // This is null unless premium status has loaded, which hides the calendar in both
                // training branches.
                val calendar = (screenState.premiumStatus as? PremiumStatus.Loaded)?.calendarData
                // Any state other than in-progress or completed falls to the else branch, where
                // the spinner depends on the user state's loading, not on the training state.
                when (val course = screenState.trainingState) {
                    is TrainingState.InProgress -> CourseTraining(course, calendar, onCourseClick, onGetPremiumClick)
                    is TrainingState.Completed -> {
                        Text(stringResource(R.string.home_course_completed))
                        Button(onClick = { onCourseClick(course) }) { Text(stringResource(R.string.home_course_view_result)) }
                        calendar?.let { TrainedDaysCalendar(it) }
                    }
                    else -> if (screenState.currentUser is StreakUiState.Loading) CircularProgressIndicator()
                        else Text(stringResource(R.string.home_course_empty))
                }
            }
            // The dialog is drawn inside the Surface but after the column, so it sits over the
            // content while promoDialogUiState is non-null. Tapping outside and the confirm button
            // both call onPromoDialogDismiss; the dismiss button calls onProPromoDialogDismiss.
            screenState.promoDialogUiState?.let { promo ->
                AlertDialog(
                    onDismissRequest = onPromoDialogDismiss,
                    confirmButton = { TextButton(onClick = onPromoDialogDismiss) { Text(promo.closeButtonInfo) } },
                    dismissButton = { TextButton(onClick = onProPromoDialogDismiss) { Text(stringResource(R.string.home_close)) } },
                    title = { Text(promo.headerInfo) },
                    text = { Text(promo.bodyInfo) },
                )
            }
        }
    }
}

/** The month of trained days, its weeks from the settings' first day; the header's arrows page the months. */
@Composable
private fun TrainedDaysCalendar(data: CalendarData) {
    // This is read on each composition; it marks today's cell and anchors the month range.
    val today = LocalDate.now()
    // Months run from twelve months before the current month up to the current month, and the
    // calendar starts on the current month, so no future month can be reached.
    val state = rememberCalendarState(today.yearMonth.minusYears(1), today.yearMonth, today.yearMonth, data.firstDayOfWeek)
    val scope = rememberCoroutineScope()
    val month = state.firstVisibleMonth.yearMonth
    Column {
        // The arrows scroll one month back or forward from the first visible month;
        // animateScrollToMonth suspends, so it runs in the remembered scope.
        MonthHeader(Modifier, month, { scope.launch { state.animateScrollToMonth(month.previousMonth) } }, { scope.launch { state.animateScrollToMonth(month.nextMonth) } })
        // Paged by the arrows: the library's paged scroll (2.5.0) needs a Compose 1.6 class that 1.7 dropped.
        HorizontalCalendar(
            state = state,
            calendarScrollPaged = false,
            userScrollEnabled = false,
            dayContent = { DayCell(it, it.date in data.completedDates, it.position == DayPosition.MonthDate && it.date == today) {} },
            monthHeader = { DayOfWeekHeader(daysOfWeek(data.firstDayOfWeek)) },
        )
    }
}

/** The course's current training: its progress, its exercises in order with the calendar after them, and the start button (or the premium one when locked). */
@Composable
private fun ColumnScope.CourseTraining(
    course: TrainingState.InProgress,
    calendar: CalendarData?,
    onCourseClick: (TrainingState) -> Unit,
    onGetPremiumClick: () -> Unit,
) {
    // Rest items are not counted, so progress covers exercises only.
    val total = course.trainingData.count { it is CourseItem.ExerciseItem }
    // nextExerciseIndex indexes the whole list, rests included, so this counts the exercises
    // before it: for [exercise, rest, exercise, exercise] with index 2, done is 1 of a total of 3.
    val done = course.trainingData.take(course.nextExerciseIndex).count { it is CourseItem.ExerciseItem }
    // The repeat is shown one-based by adding 1 to currentRepeatCount.
    Text(stringResource(R.string.home_course_progress, course.trainingNumber, course.currentRepeatCount + 1, course.maxRepeatCount, done, total))
    // A training with no exercises shows an empty bar instead of dividing by zero.
    LinearProgressIndicator(progress = { if (total == 0) 0f else done.toFloat() / total })
    // The list takes the room left, so the start button below it stays on screen.
    LazyColumn(Modifier.weight(1f, fill = false).padding(vertical = 8.dp)) {
        // Each line is numbered by the item's own index plus one, not by its list position.
        items(course.trainingData) { item ->
            when (item) {
                is CourseItem.ExerciseItem -> Text("${item.index + 1}. " + stringResource(titleOf(item.exercise)))
                is CourseItem.RestItem -> Text("${item.index + 1}. " + stringResource(R.string.home_rest))
            }
        }
        // The calendar is appended as the last list item, so it scrolls with the exercises instead
        // of taking fixed room.
        calendar?.let { item { TrainedDaysCalendar(it) } }
    }
    // When premium is required, the start button is replaced, so the course cannot be opened from
    // here.
    if (course.isPremiumRequired) {
        Button(onClick = onGetPremiumClick) { Text(stringResource(R.string.home_get_premium)) }
    } else {
        Button(onClick = { onCourseClick(course) }) {
            // Any progress past the first item changes the label from start to resume.
            Text(stringResource(if (course.nextExerciseIndex > 0) R.string.home_course_resume else R.string.home_course_start))
        }
    }
}
