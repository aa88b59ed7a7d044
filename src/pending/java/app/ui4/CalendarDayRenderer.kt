/*
 * Draws a single calendar day cell, marking it selected when its date is among the dialog's
 * selected dates.
 */
package app.ui4

import app.dialog.DialogState
import app.function.FourArgFunction
import app.week.CalendarDay
import app.week.DayPosition
import java.time.LocalDate

class CalendarDayRenderer(val state: DialogState, val today: LocalDate) : FourArgFunction {
    override fun render(outputUnit: Any?, indent: Any?, lang: Any?, grammar: Any?): Any {
        // The day to draw comes in the second argument, which must be a CalendarDay.
        val dayItem = indent as CalendarDay
        val state = this.state
        val today = this.today
        val date = dayItem.date
        // state must be DialogState.Selected here, or the cast throws.
        val isSelected = date in (state as DialogState.Selected).selection.dates
        CalendarComponents.DayCell(
            day = dayItem,
            isSelected = isSelected,
            isToday = dayItem.position == DayPosition.MonthDate && date == today,
            onClick = {}
        )
        return Unit
    }
}
