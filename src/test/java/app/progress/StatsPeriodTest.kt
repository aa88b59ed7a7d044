/*
 * A plain JVM test of StatsPeriod. Switching the week start moves `start` to that weekday, and
 * `previous()` pages back so the old start becomes the new end. A year period has 12 buckets, and
 * a date falls into its month's bucket.
 */
package app.progress

import app.chart3.ChartPeriod
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class StatsPeriodTest {

    private fun dayOfWeek(time: Long) = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.DAY_OF_WEEK)

    @Test
    fun weekFollowsTheWeekStartAndPagesBackAWeek() {
        val period = StatsPeriod(ChartPeriod.WEEK_FROM_SUNDAY)
        assertEquals(Calendar.SUNDAY, dayOfWeek(period.start))
        period.chartPeriod = ChartPeriod.WEEK_FROM_MONDAY
        // `update()` recomputes `start` after `chartPeriod` changes.
        period.update()
        assertEquals(Calendar.MONDAY, dayOfWeek(period.start))
        assertEquals(7, period.buckets())
        val thisWeek = period.start
        period.previous()
        assertEquals(thisWeek, period.end())
    }

    @Test
    fun yearHasABarPerMonth() {
        val period = StatsPeriod(ChartPeriod.YEAR)
        assertEquals(12, period.buckets())
        val march = Calendar.getInstance().apply { set(Calendar.MONTH, Calendar.MARCH); set(Calendar.DAY_OF_MONTH, 10) }
        // Calendar months count from zero, so March is bucket 2.
        assertEquals(2, period.bucketOf(march.timeInMillis))
    }
}
