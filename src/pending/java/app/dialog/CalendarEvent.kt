/*
 * Calendar events, where ShowCalendar carries the CalendarData to display.
 */
package app.dialog

import app.training.data.CalendarData

sealed class CalendarEvent {
    data class ShowCalendar(val calendarData: CalendarData) : CalendarEvent()
}
