/*
 * Holds mutable item spacing and start and end paddings for a row, split into scalable and
 * unscalable parts, and sums them into spans for a given item count.
 */
package app.layout2

data class MutableHorizontalDimensions(
  var xSpacing: Float = 0f,
  var scalableStartPadding: Float = 0f,
  var scalableEndPadding: Float = 0f,
  var unscalableStartPadding: Float = 0f,
  var unscalableEndPadding: Float = 0f,
) : BoxMetrics {

  val startPadding: Float get() = scalableStartPadding + unscalableStartPadding

  val endPadding: Float get() = scalableEndPadding + unscalableEndPadding

  override fun getLeft(): Float = xSpacing

  override fun getTop(): Float = unscalableStartPadding

  override fun getBottom(): Float = unscalableEndPadding

  override fun getEnd(): Float = startPadding

  override fun getBottomEdge(): Float = endPadding

  val unscalableTotal get() = unscalableStartPadding + unscalableEndPadding

  /**
   * Scales the spacing and the scalable paddings but copies the unscalable ones unchanged,
   * returning a new BoxMetricsImpl and leaving this object as it was.
   */
  override fun scale(scale: Float): BoxMetricsImpl {
    return BoxMetricsImpl(
      xSpacing * scale,
      scalableStartPadding * scale,
      scalableEndPadding * scale,
      unscalableStartPadding,
      unscalableEndPadding,
    )
  }

  /**
   * With xSpacing 10, scalable paddings 4 and 6, unscalable 2 and 3 and five items, the item span
   * is 10*4+4+6 = 50, so the total is 55.
   */
  override fun getSpan(itemCount: Int): Float {
    return unscalableTotal + getItemSpan(itemCount)
  }

  fun getItemSpan(itemCount: Int): Float {
    return xSpacing * (itemCount - 1) + scalableStartPadding + scalableEndPadding
  }

  /**
   * Raises each field in place to at least its minimum; with the zero defaults it only turns
   * negative values into 0.
   */
  fun coerceAtLeast(
    minXSpacing: Float = 0f,
    minScalableStartPadding: Float = 0f,
    minScalableEndPadding: Float = 0f,
    minUnscalableStartPadding: Float = 0f,
    minUnscalableEndPadding: Float = 0f,
  ) {
    xSpacing = xSpacing.coerceAtLeast(minXSpacing)
    scalableStartPadding = scalableStartPadding.coerceAtLeast(minScalableStartPadding)
    scalableEndPadding = scalableEndPadding.coerceAtLeast(minScalableEndPadding)
    unscalableStartPadding = unscalableStartPadding.coerceAtLeast(minUnscalableStartPadding)
    unscalableEndPadding = unscalableEndPadding.coerceAtLeast(minUnscalableEndPadding)
  }
}
