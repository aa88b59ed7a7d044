// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by
// Maven Central): only the members the app calls. It keeps the data and draws each data set as a
// polyline over the view; axes, legend, description and marker only hold their settings.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var data: LineData? = null
        set(value) { field = value; invalidate() }
    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    val legend = Legend()
    val description = Description()
    var marker: IMarker? = null
    private var extraBottomOffset = 0f
    private var scaleEnabled = true
    private var touchEnabled = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun clear() {
        data = null
    }

    fun setExtraBottomOffset(offset: Float) { extraBottomOffset = offset }
    fun setScaleEnabled(enabled: Boolean) { scaleEnabled = enabled }
    fun setTouchEnabled(enabled: Boolean) { touchEnabled = enabled }

    override fun onDraw(canvas: Canvas) {
        // Without data nothing is drawn here, whereas MPAndroidChart's chart paints its no-data
        // text.
        val sets = data?.dataSets ?: return
        val entries = sets.flatMap { it.entries }
        if (entries.isEmpty()) return
        val minX = entries.minOf { it.x }; val maxX = entries.maxOf { it.x }
        val minY = entries.minOf { it.y }; val maxY = entries.maxOf { it.y }
        val h = height - extraBottomOffset
        fun px(x: Float) = if (maxX == minX) width / 2f else (x - minX) / (maxX - minX) * width
        // All sets share one Y range and only axisLeft's inversion, whereas MPAndroidChart maps
        // each set through the axis its axisDependency names.
        fun py(y: Float) = (if (maxY == minY) 0.5f else (y - minY) / (maxY - minY)).let { if (axisLeft.isInverted) it else 1 - it } * h
        for (set in sets) {
            paint.color = set.color
            paint.strokeWidth = set.lineWidth
            set.entries.zipWithNext { a, b -> canvas.drawLine(px(a.x), py(a.y), px(b.x), py(b.y), paint) }
        }
    }
}
