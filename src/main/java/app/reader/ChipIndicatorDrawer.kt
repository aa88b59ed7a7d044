/*
 * Draws a three-bar indicator in Compose, choosing bar spacing, length and left edge from the
 * alignment flag and option.
 */
package app.reader

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * Три горизонтальные линии. При [alignment] средняя линия короче (кроме [option] 1),
 * а при [option] 0 линии прижаты влево; иначе расстояние между линиями растёт с [option].
 */
@Composable
internal fun SuggestionChipIndicator(
    color: Color,
    alignment: Boolean,
    option: Int,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier = modifier) {
        // With alignment the gap is fixed at 7dp; otherwise option 2 gives 2*3+4 = 10dp between
        // bar centres.
        val step = (if (alignment) 7 else option * 3 + 4).dp.toPx()
        repeat(3) { index ->
            val weight = if (alignment && index == 1 && option != 1) 0.6f else 0.9f
            val barLength = size.width * weight
            val left = if (alignment && option == 0) {
                size.width * 0.05f
            } else {
                (size.width - barLength) / 2f
            }
            // Indices 0, 1 and 2 map to -1, 0 and +1 steps, so the middle bar sits on the vertical
            // centre.
            val centerY = (index - 1) * step + size.height / 2f
            drawLine(
                color = color,
                start = Offset(left, centerY),
                end = Offset(left + barLength, centerY),
                strokeWidth = 2.dp.toPx(),
                cap = StrokeCap.Round,
            )
        }
    }
}
