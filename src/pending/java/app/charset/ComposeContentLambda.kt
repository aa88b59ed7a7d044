/*
 * Builds one of three Compose UIs, selected by the integer kind given at construction: a
 * text-field container, a table cell shown with a provided content colour, or a month calendar
 * grid. The three untyped arguments are cast to the types that the selected branch needs, so the
 * kind and the arguments must match. The isEnabled flag means something different in each branch.
 * invoke passes the caller's composer straight into the composable body, so composing this object
 * composes the chosen branch.
 */
package app.charset

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onPlaced
import calendar.CalendarDay
import calendar.CalendarMonth
import calendarui.CalendarState
import cell.CellLabel

/**
 * A kind other than 0 or 1 falls through to the calendar branch. If the arguments do not have the
 * types that branch expects, a ClassCastException is thrown during composition.
 */
class ComposeContentLambda(
    val kind: Int,
    val payload: Any?,
    val holder: Any?,
    val extra: Any?,
    val isEnabled: Boolean,
) : Function2<Composer?, Int, Unit> {

    /**
     * Fixes kind to 1, so cell colours, label and style reach the cell branch in the expected
     * slots.
     */
    constructor(colors: CellColors, label: CellLabel, style: CellStyle, isEnabled: Boolean) :
        this(1, colors, label, style, isEnabled)

    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                val interactionSource = payload as InteractionSource
                val colors = holder as FieldColors
                val shape = extra as Shape
                // Draws the field container with the given enabled state and the default focused
                // and unfocused border thicknesses.
                FieldDefaults.Container(
                    isEnabled,
                    interactionSource,
                    Modifier,
                    colors,
                    shape,
                    FieldDefaults.FocusedBorderThickness,
                    FieldDefaults.UnfocusedBorderThickness,
                )
            }

            1 -> {
                val colors = payload as CellColors
                // The content colour is provided here rather than passed in, so anything inside
                // CellContent that reads LocalCellColor picks it up.
                CompositionLocalProvider(LocalCellColor provides colors.contentColor) {
                    CellContent(holder as CellLabel, extra as CellStyle, isEnabled)
                }
            }

            else -> {
                val month = payload as CalendarMonth
                val state = holder as CalendarState
                @Suppress("UNCHECKED_CAST")
                val dayContent = extra as @Composable BoxScope.(CalendarDay) -> Unit
                // When isEnabled is true the grid fills the available height; otherwise it takes
                // only the height its rows need.
                val styled = Modifier.fillMaxWidth()
                    .then(if (isEnabled) Modifier.fillMaxHeight() else Modifier.wrapContentHeight())
                Column(modifier = styled) {
                    month.weeks.forEachIndexed { weekIndex, week ->
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .then(if (isEnabled) Modifier.weight(1f) else Modifier.wrapContentHeight()),
                        ) {
                            week.forEachIndexed { dayIndex, day ->
                                var dayModifier = Modifier.weight(1f)
                                val onFirstDayPlaced = state::onFirstDayPlaced
                                // Only the very first cell reports its position.
                                if (weekIndex == 0 && dayIndex == 0) {
                                    dayModifier = dayModifier.onPlaced(onFirstDayPlaced)
                                }
                                Box(modifier = dayModifier) {
                                    dayContent(day)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The composable body is cast to a function of composer and flags. The caller's arguments pass
     * through unchanged.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // The composable body is called directly with the composer handed in here.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer?, Int) -> Unit).invoke(p1, p2)
    }
}
