/*
 * Tracks one calendar period (a week starting Sunday or Monday, a month, or a year) as two
 * millisecond bounds and can step it back or forward. The field end holds the first instant of the
 * period, and start holds the first instant of the next period. That is why getStart() returns end
 * and getEndMillis() returns start minus one. reset() moves both bounds to the current period at
 * local midnight. movePrevious and moveNext then shift the bounds one period at a time through the
 * shared calendar.
 */
package kt

import android.annotation.SuppressLint
import java.util.Calendar

class ExerciseSettings(
    private val period: ChartPeriod
) {
     var end = 0L

    private var start = 0L

    init {
        reset()
    }

    /**
     * This is one millisecond before the next period begins, which is the last instant inside the
     * period.
     */
    fun getEndMillis() = start - 1L

    @SuppressLint("WrongConstant")
    fun reset() {
        calendar = Calendar.getInstance()
        when (period) {
            ChartPeriod.WEEK_SUNDAY -> {
                // The first day of the week is set before DAY_OF_WEEK, so the jump goes to the
                // start of the current week under that convention.
                calendar.firstDayOfWeek = Calendar.SUNDAY
                calendar.set(
                    Calendar.DAY_OF_WEEK,
                    calendar.firstDayOfWeek
                )

            }
            ChartPeriod.WEEK_MONDAY -> {
                calendar.firstDayOfWeek = Calendar.MONDAY
                calendar.set(
                    Calendar.DAY_OF_WEEK,
                    calendar.firstDayOfWeek
                )

            }
            ChartPeriod.MONTH -> {
                calendar[Calendar.DAY_OF_MONTH] = 1
            }
            ChartPeriod.YEAR -> {
                calendar[Calendar.DAY_OF_YEAR] = 1
            }
        }
        // The time of day is cleared so that both bounds fall at midnight and not at the current
        // clock time.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        end = calendar.timeInMillis
        when (period) {
            ChartPeriod.WEEK_SUNDAY -> {
                calendar.add(Calendar.WEEK_OF_YEAR, 1)

            }
            ChartPeriod.WEEK_MONDAY -> {
                calendar.add(Calendar.WEEK_OF_YEAR, 1)

            }
            ChartPeriod.MONTH -> {
                calendar.add(Calendar.MONTH, 1)
            }
            ChartPeriod.YEAR -> {
                calendar.add(Calendar.YEAR, 1)
            }
        }
        // Calendar.add handles months and years of uneven length, so this bound is always exactly
        // one period after end.
        start = calendar.timeInMillis
    }

    /**
     * This is filled by reset(), which init calls, so it is set before any other method runs.
     */
    lateinit var calendar: Calendar

    fun movePrevious() {
        // The old first instant becomes the new upper bound, and the calendar then steps back one
        // period to find the new first instant.
        calendar.timeInMillis = end
        start = end
        when (period) {
            ChartPeriod.WEEK_SUNDAY -> calendar.add(Calendar.WEEK_OF_YEAR, -1)
            ChartPeriod.WEEK_MONDAY -> calendar.add(Calendar.WEEK_OF_YEAR, -1)
            ChartPeriod.MONTH -> calendar.add(Calendar.MONTH, -1)
            ChartPeriod.YEAR -> calendar.add(Calendar.YEAR, -1)
        }
        end = calendar.timeInMillis
    }

    fun moveNext() {
        // This mirrors movePrevious: the old upper bound becomes the new first instant, and the
        // calendar steps forward one period.
        calendar.timeInMillis = start
        end = start
        when (period) {
            ChartPeriod.WEEK_SUNDAY -> calendar.add(Calendar.WEEK_OF_YEAR, 1)
            ChartPeriod.WEEK_MONDAY -> calendar.add(Calendar.WEEK_OF_YEAR, 1)
            ChartPeriod.MONTH -> calendar.add(Calendar.MONTH, 1)
            ChartPeriod.YEAR -> calendar.add(Calendar.YEAR, 1)
        }
        start = calendar.timeInMillis
    }

    fun getStart() = end

    fun getPeriod() = period
}
