/*
 * Keeps the results whose endMillis lies within the chosen period, counted back from the moment of
 * construction. They are held in filtered in their original order.
 */
package dm

import app.statistics2.StatsPeriod
import time.TimeRange
import java.util.ArrayList
import java.util.Calendar

class ResultFilter(defaultPeriod: StatsPeriod, val results: List<TimeRange>) {
    val filtered: ArrayList<TimeRange>

    init {
        val today = Calendar.getInstance()
        val todayMillis = today.timeInMillis
        // Days are subtracted from the current instant. For example, a WEEK filter built at noon
        // on day 10 begins at noon on day 3, and ALL starts from 0.
        val fromPeriodMillis = when(defaultPeriod) {
            StatsPeriod.WEEK -> {
                today.add(Calendar.DAY_OF_YEAR, -7)
                today.timeInMillis
            }
            StatsPeriod.MONTH -> {
                today.add(Calendar.DAY_OF_YEAR, -30)
                today.timeInMillis
            }
            StatsPeriod.HALF_YEAR -> {
                today.add(Calendar.DAY_OF_YEAR, -180)
                today.timeInMillis
            }
            StatsPeriod.YEAR -> {
                today.add(Calendar.DAY_OF_YEAR, -365)
                today.timeInMillis
            }
            StatsPeriod.ALL -> {
                0L
            }
        }

        val filteredByRange = ArrayList<TimeRange>()
        results.forEach {
            // The lower bound is inclusive and the upper is exclusive, so results ending at or
            // after the moment the filter is built are dropped.
            if (fromPeriodMillis <= it.endMillis && it.endMillis < todayMillis) {
                filteredByRange += it
            }
        }
        filtered = filteredByRange
    }
}
