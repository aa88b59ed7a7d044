/*
 * Turns each list of training results into CalendarData for the downstream collector. It pairs the
 * user's first day of the week with the local date of every result.
 */
package app.training2

import app.data.training.TrainingResultEntity
import app.training.data.CalendarData
import kotlinx.coroutines.flow.FlowCollector
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId

class WeekStartCollector(
    val downstream: FlowCollector<CalendarData>,
    val weekStartSettings: TrainingRepository,
) : FlowCollector<List<TrainingResultEntity>> {

    /**
     * The week-start setting is read again on every emission, so a change applies from the next
     * list onward.
     */
    override suspend fun emit(value: List<TrainingResultEntity>) {
        val isWeekFromMonday = weekStartSettings.isWeekStartsFromMondaySync
        val firstDayOfWeek = if (isWeekFromMonday) DayOfWeek.MONDAY else DayOfWeek.SUNDAY
        downstream.emit(
            CalendarData(
                firstDayOfWeek,
                value.map { Instant.ofEpochMilli(it.timestamp).atZone(ZoneId.systemDefault()).toLocalDate() }
            )
        )
    }
}
