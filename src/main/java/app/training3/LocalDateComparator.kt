/*
 * Function object forwarding to LocalDate.compareTo: negative, zero or positive as date comes
 * before, equals or follows other.
 */
package app.training3

import java.time.LocalDate
import java.time.chrono.ChronoLocalDate

object LocalDateComparator : (LocalDate, ChronoLocalDate?) -> Int {
    override fun invoke(date: LocalDate, other: ChronoLocalDate?): Int {
        return date.compareTo(other)
    }
}
