/*
 * Draw callback that paints a reading guide around one line of selected text. It draws faint lines
 * along the top and bottom edges and accent ticks at the horizontal centre, then places the text
 * so its focus point sits on the ticks. The text is measured on a single unwrapped line. If the
 * wider side around the focus point exceeds half the width, or the text is taller than the gap
 * between the ticks, it is measured again at a proportionally smaller font size.
 */
package app.reader

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class SelectionTextDrawer(
    val baseStyle: TextStyle,
    val accent: Color,
    val selectedText: AnnotatedString,
    val textMeasurer: TextMeasurer,
    val textStyle: TextStyle,
    val focusRange: IntRange,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val centerX = size.width / 2f
        val guideColor = baseStyle.color.copy(alpha = 0.22f)
        drawLine(guideColor, Offset.Zero, Offset(size.width, 0f))
        // The bottom guide is inset by 1px so it stays inside the drawing area.
        drawLine(guideColor, Offset(0f, size.height - 1f), Offset(size.width, size.height - 1f))
        val tickHeight = 13.dp.toPx()
        drawLine(accent, Offset(centerX, 0f), Offset(centerX, tickHeight), strokeWidth = 2.dp.toPx())
        drawLine(
            accent,
            Offset(centerX, size.height - tickHeight),
            Offset(centerX, size.height),
            strokeWidth = 2.dp.toPx()
        )
        // Empty text leaves only the guides and ticks.
        if (selectedText.text.isEmpty()) return@with
        val layoutRef = Ref.ObjectRef<TextLayoutResult>()
        layoutRef.element = textMeasurer.measure(selectedText, textStyle, softWrap = false, maxLines = 1)
        // The wider side around the focus point must fit into half of the width
        val widestHalf = max(
            focusPointX(focusRange, layoutRef),
            max(layoutRef.element.size.width - focusPointX(focusRange, layoutRef), 1f)
        )
        // Each limit is clamped to at least 1 and the height factor is capped at 1, so the text
        // never grows. With centerX 200 and a widest half of 396, the width factor is 198 / 396 =
        // 0.5, and the font is halved unless the height limit is tighter.
        val scale = min(
            (centerX - 2f).coerceAtLeast(1f) / widestHalf,
            min((size.height - 2f * tickHeight).coerceAtLeast(1f) / layoutRef.element.size.height, 1f)
        )
        // Re-measuring happens only when shrinking is needed; otherwise the first layout is
        // reused.
        if (scale < 1f) {
            layoutRef.element = textMeasurer.measure(
                selectedText,
                textStyle.copy(fontSize = textStyle.fontSize * scale),
                softWrap = false,
                maxLines = 1
            )
        }
        val layout = layoutRef.element
        // The origin uses the final, possibly shrunken layout, so the focus point lands on the
        // centre ticks and the text is centred vertically.
        val textOrigin = Offset(
            centerX - focusPointX(focusRange, layoutRef),
            (size.height - layoutRef.element.size.height) / 2f
        )
        drawText(layout, topLeft = textOrigin)
    }
}
