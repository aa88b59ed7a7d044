// Stand-in for MPAndroidChart's components (see charts/LineChart.kt): settings holders only.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

abstract class ComponentBase {
    private var enabled = true
    var textColor = 0
    fun setEnabled(enabled: Boolean) { this.enabled = enabled }
}

class Description : ComponentBase()

class Legend : ComponentBase()

abstract class AxisBase : ComponentBase() {
    var spaceMin = 0f
    var spaceMax = 0f
    /**
     * Setting this leaves isGranularityEnabled false, whereas MPAndroidChart's setGranularity also
     * turns granularity on.
     */
    var granularity = 1f
    var isGranularityEnabled = false
    var axisLineColor = 0
    var valueFormatter: ValueFormatter? = null
    private var drawGridLines = true
    private var drawLabels = true
    private var labelCount = 6
    fun setDrawGridLines(enabled: Boolean) { drawGridLines = enabled }
    fun setDrawLabels(enabled: Boolean) { drawLabels = enabled }
    /**
     * Kept as given here, whereas MPAndroidChart clamps the count to 2–25.
     */
    fun setLabelCount(count: Int) { labelCount = count }
}

class XAxis : AxisBase() {
    /**
     * MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    enum class XAxisPosition { TOP, BOTTOM }
    var position = XAxisPosition.TOP
}

class YAxis(val axisDependency: AxisDependency) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
    var isInverted = false
}

interface IMarker {
    fun getOffset(): MPPointF
    fun refreshContent(e: Entry, highlight: Highlight)
}

/** A marker laid out from [layoutResource], shown over a highlighted entry of [chartView]. */
open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context), IMarker {
    var chartView: LineChart? = null

    init {
        LayoutInflater.from(context).inflate(layoutResource, this)
    }

    override fun getOffset(): MPPointF = MPPointF(0f, 0f)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }
}
