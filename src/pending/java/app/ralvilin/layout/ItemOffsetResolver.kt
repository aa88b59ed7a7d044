/*
 * Turns an item size into a left or right offset for a chart marker. The size is used whole in
 * single-column mode and halved otherwise. When the marker's axis setting is EdgeInsets, one box
 * edge is subtracted and the result is kept at or above zero.
 */
package app.ralvilin.layout

import app.chart.measure.ChartMarkerModel
import app.layout2.BoxMetrics
import app.geometry2.AxisLeftSetting
import app.geometry2.EdgeInsets
import chart.placement.OffsetResolver

class ItemOffsetResolver(
    private val spanCount: Int,
    private val position: Int,
    private val isSingleColumnMode: Boolean,
    private val rightOrTopOffset: Boolean
) : OffsetResolver {

    fun leftOffset(chartMarker: ChartMarkerModel, horizontalDimensions: BoxMetrics, item: Float): Float {
        // Example: item 16 gives 8 outside single-column mode; with EdgeInsets and a bottom of 10,
        // the result is 0.
        val offset = if (isSingleColumnMode) item else item / 2
        return when (chartMarker.getAxisSetting()) {
            is AxisLeftSetting -> offset
            is EdgeInsets -> (offset - horizontalDimensions.bottom).coerceAtLeast(0f)
        }
    }

    fun rightOffset(chartMarker: ChartMarkerModel, horizontalDimensions: BoxMetrics, item: Float): Float {
        val offset = if (isSingleColumnMode) item else item / 2
        return when (chartMarker.getAxisSetting()) {
            is AxisLeftSetting -> offset
            is EdgeInsets -> (offset - horizontalDimensions.top).coerceAtLeast(0f)
        }
    }

    companion object
}
