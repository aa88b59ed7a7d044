/*
 * Bundles the first day of the week with a list of completed dates.
 */
package app.training.data

import java.time.DayOfWeek
import java.time.LocalDate

data class CalendarData(
        val firstDayOfWeek: DayOfWeek,
        val completedDates: List<LocalDate>
)
