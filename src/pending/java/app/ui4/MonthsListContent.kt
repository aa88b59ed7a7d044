/*
 * Fills a lazy list with one header item followed by one item per month, in list order. The class
 * is itself a (LazyListScope) -> Unit, so an instance can be passed where a lazy list's content
 * lambda is expected, and it forwards its stored values and callbacks unchanged.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.common.DayCallbacks
import app.icon.Icon
import app.icon.IconColor
import java.time.YearMonth

class MonthsListContent(
    val months: List<YearMonth>,
    val title: String,
    val selectedDate: Long?,
    val headerState: Icon?,
    val footerState: IconColor?,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit,
    val onToday: () -> Unit,
    val dayCallbacks: DayCallbacks,
    val listState: @Composable () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item {
                HeaderContent(
                    title = title,
                    headerState = headerState,
                    footerState = footerState,
                    onPrevious = onPrevious,
                    onNext = onNext,
                    selectedDate = selectedDate,
                    onToday = onToday,
                )
            }
            // Every element is a YearMonth, so all month items share one content type; an empty
            // list leaves only the header.
            items(months.size, contentType = { months[it]::class }) { monthIndex ->
                val month = months[monthIndex]
                MonthItem(
                    month = month,
                    dayCallbacks = dayCallbacks,
                    listState = listState,
                )
            }
        }
    }
}
