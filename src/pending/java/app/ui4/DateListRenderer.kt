/*
 * Draws the weekday header from the day list given at construction, nulls included.
 */
package app.ui4

import app.function.FourArgFunction
import app.week.CalendarDay

class DateListRenderer(val items: List<CalendarDay?>) : FourArgFunction {
    override fun render(outputUnit: Any?, indent: Any?, lang: Any?, grammar: Any?): Any {
        CalendarComponents.WeekdayHeader(daysOfWeek = items)
        return Unit
    }
}
