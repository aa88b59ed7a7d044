/*
 * Draws one chart point. It first draws an optional base layer square centred on (x, y), then,
 * when a positioner is configured, a text marker. The marker label is formatted from the entry's
 * end value. Its width is limited by the distances to neighbouring points, or by edge space when a
 * neighbour is missing. Its vertical side falls back to another position when the preferred one
 * would leave the style bounds. The class is a Function6, invoked per point with the index, the
 * entry, its coordinates and the optional x positions of its neighbours.
 */
package chart.marker

import app.chart.ChartValues
import nr.ChartEntry
import app.geometry2.AxisLeftSetting
import app.geometry2.EdgeInsets
import app.reader.render.ScaledCanvasWrapper
import app.text.style.MarkerPosition
import app.ui4.FloatRange
import kotlin.jvm.functions.Function6

class MarkerDrawer(
    private val style: ChartProviderStyle.ChartStyleParams, private val chartEntryModel: ScaledCanvasWrapper,
    private val markerStyle: ChartValues, private val styleParams: ChartProviderStyle)  : Function6<Int, ChartEntry, Float, Float, Float?, Float?, Unit> {
    override fun invoke(index: Int, chartEntry: ChartEntry, x: Float, y: Float, startX: Float?, endX: Float?) {
        val model = chartEntryModel.delegate
        val baseLayer = style.baseLayer
        if (baseLayer != null) {
            // The converted base layer width is halved so the layer spans it evenly around the
            // point; if widthOf returns 8, the square runs from x-4 to x+4 and from y-4 to y+4.
            val halfWidth = model.widthOf(style.baseLayerWidth) / 2
            baseLayer.drawLayer(
                canvasWrapper = chartEntryModel,
                left = x - halfWidth,
                top = y - halfWidth,
                right = x + halfWidth,
                bottom = halfWidth + y
            )
        }
        // Without a positioner, only the base layer is drawn.
        val markerPositioner = style.positioner ?: return

        val baseTextLayout = chartEntryModel.textLayout
        // Because && binds tighter than ||, the marker is kept in four cases: on an
        // AxisLeftSetting axis; when startPlusOne matches neither the max nor the min of
        // markerStyle; at the max only if c() is positive; or at the min only if d() is positive.
        val actualPositioner = if ((model.getAxis() is AxisLeftSetting) || (chartEntry as FloatRange).startPlusOne() != markerStyle.getMaxValue() && chartEntry.startPlusOne() != markerStyle.getMinValue() ||
            chartEntry.startPlusOne() == markerStyle.getMaxValue() && baseTextLayout.c() > 0 ||
            chartEntry.startPlusOne() == markerStyle.getMinValue() && baseTextLayout.d() > 0
        ) {
            markerPositioner
        } else {
            null
        }

        if(actualPositioner != null) {

            //заранее определенная ширина рисуемых точек
            val actualActWidth = maxOf(style.minimumWidth, if (style.baseLayer != null) style.baseLayerWidth else 0f)
            //фактическая ширина рисуемых точек
            val markerWidth = model.widthOf(actualActWidth / 2f)

            // The label text comes from the range's end value, formatted against markerStyle.
            val labelText = style.formatter.format((chartEntry as FloatRange).end, markerStyle)
            val values = model.valuesProvider.getChartValues(styleParams.valueProvider)


            // With both neighbours present, the width is the smaller gap: x=50, startX=30, endX=80
            // gives min(20, 30) = 20. With no neighbours, it is twice the smaller of c() and d().
            // The result is truncated by toInt.
            val maxTextSize = (if(startX != null && endX != null) minOf(x - startX, endX - x) else if(startX == null && endX == null) minOf(baseTextLayout.c(), baseTextLayout.d()) * 2
            else{
                if (endX != null) {
                    // Only the right neighbour is known, so the left side's room is taken from the
                    // axis type.
                    val axisMaxX = when (model.getAxis()) {
                        is AxisLeftSetting -> baseTextLayout.a() / 2f
                        is EdgeInsets -> baseTextLayout.c()
                    }
                    // The result is capped at the gap to endX. For example, axisMaxX 10, a() 20,
                    // startPlusOne 5, max 3 and step 1 give 2*(10+20*2) = 100; if endX-x is 60,
                    // the width is 60.
                    val spaceBeforeMaxForIteration = 2f * (axisMaxX + baseTextLayout.a() *
                            ((chartEntry.startPlusOne() - values.getMaxValue()) / values.getStep()))
                    if (spaceBeforeMaxForIteration > endX - x) endX - x
                    else spaceBeforeMaxForIteration
                } else {
                    // Mirrors the endX branch for the minimum side.
                    val axisMinX = when (model.getAxis()) {
                        is AxisLeftSetting -> baseTextLayout.a() / 2f
                        is EdgeInsets -> baseTextLayout.d()
                    }
                    val spaceBeforeMinForIteration = 2f * (axisMinX + baseTextLayout.a() *
                            ((values.getMinValue() - chartEntry.startPlusOne()) / values.getStep()))
                    // startX is non-null here because exactly one neighbour is null and it is not
                    // startX.
                    if (spaceBeforeMinForIteration > x - startX!!) x - startX
                    else spaceBeforeMinForIteration
                }
            }).toInt()

            //смещаем маркер, если он не помещается в границы
            val bounds = styleParams.bounds
            // The height is measured at the same width later passed to drawMarker, so the fit
            // checks match what is drawn.
            val markerHeight = actualPositioner.measureMarker(
                chartEntryModel,
                labelText,
                maxTextSize,
                labelFlags = style.labelFlags)
            // Top and Bottom need room for the markerWidth offset plus the full marker height;
            // Center needs half the height on each side of y.
            val fitsTop = y - markerWidth - markerHeight >= bounds.top
            val halfHeight = markerHeight / 2
            val fitsCenter = y - halfHeight >= bounds.top && halfHeight + y <= bounds.bottom
            val fitsBottom = y + markerWidth + markerHeight <= bounds.bottom
            // Top falls back to Bottom, and Bottom to Top, without checking the fallback. Center
            // tries Top before Bottom.
            val resolvedMarkerPosition = when (style.position) {
                MarkerPosition.Top -> if (fitsTop) MarkerPosition.Top else MarkerPosition.Bottom
                MarkerPosition.Center -> if (fitsCenter) MarkerPosition.Center else if (fitsTop) MarkerPosition.Top else MarkerPosition.Bottom
                MarkerPosition.Bottom -> if (fitsBottom) MarkerPosition.Bottom else MarkerPosition.Top
            }

            actualPositioner.drawMarker(
                chartEntryModel,
                labelText,
                x,
                y + ((when (resolvedMarkerPosition) {
                    MarkerPosition.Top -> -markerWidth
                    MarkerPosition.Center -> 0f
                    MarkerPosition.Bottom -> markerWidth
                })),
                markerPosition = resolvedMarkerPosition,
                availableWidth = maxTextSize,
                labelFlags = style.labelFlags
            )
        }

    }
}
