/*
 * Sets up a calendar style with a fixed cell height of 36, a compound dispatcher over both draw
 * callbacks, and a label formatter chosen by useMarker, then computes the top inset from the label
 * height.
 */
package app.ui4

import app.base.BaseCalendarStyle
import app.chart.layout.InsetComponent
import androidx.compose.ui.unit.Density
import app.draw.DrawCallback
import androidx.compose.ui.graphics.drawscope.DrawContext
import app.core.dispatch.CompoundDispatcher
import app.layout2.BoxMetrics
import geometry2.Margins
import app.text.style.TextStyleSpec

class CalendarInsetsStyle(
    useMarker: Boolean,
    insetSize: Float,
    val labelStyle: TextStyleSpec,
    insetComponent: InsetComponent,
    clipPath: DrawContext,
    drawCallback: DrawCallback,
    textCallback: DrawCallback,
) : BaseCalendarStyle<BoxMetrics>(
    labelStyle,
    insetComponent,
    clipPath,
) {
    init {
        cellHeight = 36f
        dispatcher = CompoundDispatcher(7, drawCallback, textCallback)
        formatter =
            if (useMarker) {
                // insetSize is only used here, as the marker spacing.
                MarkerLabelFormatter(
                    markerSpacing = insetSize,
                )
            } else {
                SpannableListFormatter.Instance
            }
    }

    override fun setInsets(density: Density, outInsets: Margins, horizontalDimensions: BoxMetrics) {
        val roundTextInset = labelStyle.roundHeight(density)
        val inset = density.toPx(textSize = ChartComponentStyles.paddingSmall)
        val capHeight = inset + roundTextInset
        val inset2 = density.toPx(textSize = 4f)
        // Only top is written; other sides keep their values. For example, if 4 and 2 convert to 4
        // px and 2 px, the padding to 8 px, and the label height to 14 px: 5.2 + 22 − 2 = 25.2 px.
        outInsets.top = (inset2 * 1.3f + capHeight - density.toPx(textSize = 2f))
    }
}
