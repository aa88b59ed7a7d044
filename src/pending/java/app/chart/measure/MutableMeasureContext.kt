/*
 * Gives chart measuring code the canvas bounds, density, layout direction, horizontal layout and
 * values provider, and converts dp and sp to pixels. Extras, including the tickX value, are passed
 * on to a private ValueStore. Equality, hashing and the string form cover only the constructor
 * properties and never the extras. Reading tickX through get() uses it up, so setTickX has to come
 * before each read.
 */
package app.chart.measure

import android.graphics.RectF
import app.chart.ChartValuesProvider
import app.geometry2.AxisLeftSetting
import app.geometry2.AxisSetting
import kotlin.jvm.functions.Function1 as ConnectionQuery

class MutableMeasureContext(
    private val canvasBounds: RectF,
    private var density: Float,
    private var isLtr: Boolean,
    private var isHorizontalScrollEnabled: Boolean = false,
    private var horizontalLayout: AxisSetting = AxisLeftSetting,
    private var spToPx: ConnectionQuery<Float, Any?>,
    private var chartValuesProvider: ChartValuesProvider,
) : ExtrasStore, ChartMarkerModel {

    /**
     * Because this map is not a constructor property, two contexts with different extras can still
     * be equal and have the same hash.
     */
    private val extras = ValueStore()

    override fun getDirection(): Float {
        // Sign multiplier for horizontal offsets: an offset of 10 stays 10 left to right and
        // becomes -10 right to left.
        return if (isLtr) 1.0f else -1.0f
    }

    override fun spToPx(f: Float): Float {
        // The injected function returns Any?, so the result is cast to Number, and the call fails
        // if the function returns null or a non-number.
        return (spToPx.invoke(f) as Number).toFloat()
    }

    // Returns the stored tickX value and removes it from the extras.
    override fun get(): Any? {
        val tickX = extras.entries["tickX"]
        // Because the entry is removed, a second get() without a setTickX in between returns null.
        extras.entries.remove("tickX")
        return tickX
    }

    override fun getDensity(): Float {
        return density
    }

    override fun isLtr(): Boolean {
        return isLtr
    }

    override fun getChartValuesProvider(): ChartValuesProvider {
        return chartValuesProvider
    }

    override fun dpToPx(f: Float): Float {
        // For example, density 2.0 turns 8 dp into 16 px; dpToPixels below gives the same result.
        return density * f.toFloat()
    }

    override fun setTickX(f: Float) {
        // The value goes under the key "tickX" in the same map as the other extras, so putExtra
        // with that key replaces it.
        extras.setTickX(f)
    }

    override fun getHorizontalLayout(): AxisSetting {
        return horizontalLayout
    }

    override fun hashCode(): Int {

        var i = canvasBounds.hashCode() * 31
        i = (density.hashCode() + i) * 31
        i = (isLtr.hashCode() + i) * 31
        i = (isHorizontalScrollEnabled.hashCode() + i) * 31
        // Each constructor property is folded in with the factor 31, in the same set of fields
        // that equals checks.
        i = (i + horizontalLayout.hashCode()) * 31 + spToPx.hashCode()
        return i * 31 + chartValuesProvider.hashCode()
    }

    override fun getExtra(s: String): Any? {
        return extras.getExtra(s)
    }

    override fun getBounds(): RectF = canvasBounds

    override fun hasExtra(s: String) = extras.hasExtra(s)


    override fun putExtra(value: Any, s: String) {
        extras.putExtra(value, s)
    }

    override fun toString(): String {
        return "MutableMeasureContext(canvasBounds=$canvasBounds, density=$density, isLtr=$isLtr, isHorizontalScrollEnabled=$isHorizontalScrollEnabled, horizontalLayout=$horizontalLayout, spToPx=$spToPx, chartValuesProvider=$chartValuesProvider)"
    }

    override fun dpToPixels(f: Float): Float {
        return density * f
    }

    override fun dpToPxInt(f: Float): Int {
        // toInt truncates toward zero: 1.5 dp at density 1.5 gives 2.25 px, which becomes 2.
        return dpToPx(f).toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutableMeasureContext) return false
        if (canvasBounds != other.canvasBounds) return false
        // Float.compareTo treats NaN as equal to itself and -0.0 as unlike 0.0, which matches how
        // Float.hashCode behaves.
        if (density.compareTo(other.density) != 0) return false
        if (isLtr != other.isLtr) return false
        if (isHorizontalScrollEnabled != other.isHorizontalScrollEnabled) return false
        if (horizontalLayout != other.horizontalLayout) return false
        if (spToPx != other.spToPx) return false
        if (chartValuesProvider != other.chartValuesProvider) return false
        return true
    }
}
