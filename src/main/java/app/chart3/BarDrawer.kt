/*
 * Draws a ring of slices, one per value in yScale: each value is the sweep angle of a filled pie
 * slice and of an outline drawn on the same arc, and the slices are laid end to end around the
 * circle. The start angle is kept in the shared barWidth reference, and the loop advances it by
 * every sweep. A call therefore leaves it moved on by the sum of all values, so a second call
 * without resetting it starts where the first ended. An oval in the middle is clipped away.
 */
package app.chart3

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

class BarDrawer(
    private val yScale: ArrayList<Float>,
    private val pressedBarIndex: Int,
    private val barWidth: Ref.FloatRef,
    private val bar_textColor: Color,
    private val offset: Float,
    private val label_textColor: Color,
    private val primaryColor: Color,
    private val animatedColor: State<Color>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // the middle of the chart is cut out as an oval hole
            val hole = Path()
            hole.addOval(
                Rect(
                    Offset(size.width / 4, size.height / 4),
                    Offset(size.width * 3 / 4, size.height * 3 / 4)
                )
            )
            // Difference keeps only what lies outside the oval, which spans the middle half of the
            // width and height, so each slice loses its inner part and the slices form a ring.
            clipPath(hole, clipOp = ClipOp.Difference) {
                yScale.forEachIndexed { index, value ->
                    val mColor = if (pressedBarIndex == index) {
                        animatedColor.value
                    } else {
                        // With pressedBarIndex 2, slices 0 and 1 use label_textColor, slice 2 uses
                        // the current animated color, and slices 3 onward use primaryColor.
                        if (index < pressedBarIndex) label_textColor else primaryColor
                    }
                    drawArc(
                        color = mColor,
                        startAngle = barWidth.element,
                        sweepAngle = value,
                        useCenter = true
                    )
                    // Same arc again, stroked in bar_textColor with a width of offset dp converted
                    // to pixels, so neighbouring slices get a visible border.
                    drawArc(
                        color = bar_textColor,
                        startAngle = barWidth.element,
                        sweepAngle = value,
                        useCenter = true,
                        style = Stroke(width = offset.dp.toPx())
                    )
                    // With values 90 and 45 and a start of 0, the second slice starts at 90 and
                    // the next one at 135.
                    barWidth.element += value
                }
            }
        }
    }
}
