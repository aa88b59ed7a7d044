/*
 * Holds one chart's input: the axis kind, titled value series with line colors, and whether the
 * axis is inverted.
 */
package mt

import androidx.annotation.ColorInt

data class AxisData internal constructor(
    val axisType: AxisType,
    val dataBundles: List<Bundle>,
    val isInverted: Boolean = false
) {
    data class Bundle(
        val entries: List<Number>,
        val title: String,
        @ColorInt val lineColor: Int
    )
}
