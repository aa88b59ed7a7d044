package app.reader.render

import android.graphics.Canvas
import android.graphics.RectF
import app.layout2.BoxMetrics
import app.reader.ReaderCanvas

/**
 * [ReaderCanvas] that forwards every call to [delegate] and also carries the target canvas,
 * its bounds and a layout scaled by the given size.
 */
class ScaledCanvasWrapper(
    val delegate: ReaderCanvas,
    val bounds: RectF,
    val canvas: Canvas,
    pageIndex: Int,
    size: Float,
    layout: BoxMetrics,
    val scaleX: Float,
) :
    ReaderCanvas by delegate {

    /**
     * Widened to Long here; the constructor still takes an Int.
     */
    val pageIndex: Long = pageIndex.toLong()

    /**
     * Text layout is scaled once at construction by size, so later changes to size or the source
     * layout do not reach it.
     */
    val textLayout = layout.scale(size)

}
