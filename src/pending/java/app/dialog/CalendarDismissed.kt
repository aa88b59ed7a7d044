/*
 * Data-free CalendarEvent case, declared as an object alongside ShowCalendar.
 */
package app.dialog

object CalendarDismissed : CalendarEvent()
