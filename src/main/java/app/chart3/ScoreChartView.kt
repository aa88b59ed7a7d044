/*
 * Draws a simple bar chart on a Canvas. bind sets the colours, values, title and period, then
 * requests a redraw. onDraw lays the bars out in equal slots scaled to the largest value.
 * resolveThemeColors looks up theme colours such as the three bind takes.
 */
package app.chart3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import android.view.View

/** Resolves theme colour attributes, in the order given. */
fun resolveThemeColors(context: Context, vararg attrs: Int): List<Int> = attrs.map { attr ->
    val value = TypedValue()
    // resolveAttribute with resolveRefs set follows references. A resource id means a colour
    // resource; otherwise data holds the colour itself. Unresolved attributes fall back to the
    // fixed colour below.
    if (context.theme.resolveAttribute(attr, value, true)) {
        if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    } else 0xFF808080.toInt()
}

/** The profile's score chart: a title and one bar per day (week, month) or month (year). */
class ScoreChartView(context: Context) : View(context) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Sizes are given in dp and scaled by density, so 14 becomes 42 px at density 3.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14f * resources.displayMetrics.density }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10f * resources.displayMetrics.density }
    /**
     * Readable from outside but set only through bind.
     */
    var values: List<Float> = emptyList()
        private set
    private var title: String = ""
    private var chartPeriod = ChartPeriod.WEEK_FROM_MONDAY

    fun bind(textColor: Int, secondaryTextColor: Int, primaryColor: Int, values: List<Float>, title: String, chartPeriod: ChartPeriod) {
        textPaint.color = textColor
        labelPaint.color = secondaryTextColor
        barPaint.color = primaryColor
        this.values = values
        this.title = title
        this.chartPeriod = chartPeriod
        // Without invalidate, the new data would not appear until some other redraw.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The title baseline sits one text size below the top at the left padding, and it is drawn
        // even when there are no values.
        canvas.drawText(title, paddingLeft.toFloat(), textPaint.textSize, textPaint)
        if (values.isEmpty()) return
        // Bars fill the band from 1.5 title sizes below the top to 1.5 label sizes above the
        // bottom.
        val top = textPaint.textSize * 1.5f
        val bottom = height - labelPaint.textSize * 1.5f
        // Each value gets an equal share of the padded width: 700 px with 7 values gives 100 px
        // slots.
        val slot = (width - paddingLeft - paddingRight).toFloat() / values.size
        // A zero or negative maximum falls back to 1, avoiding division by zero; all-zero data
        // draws flat bars.
        val max = values.maxOrNull()?.takeIf { it > 0f } ?: 1f
        // Week bars are all labelled; month bars every fifth day, so labels don't overlap.
        val step = if (chartPeriod == ChartPeriod.MONTH) 5 else 1
        values.forEachIndexed { index, value ->
            val left = paddingLeft + index * slot + slot * 0.15f
            // Each bar takes 70% of its slot, starting 15% in. Value 3 with a max of 6 fills half
            // the band.
            canvas.drawRect(left, bottom - (bottom - top) * value / max, left + slot * 0.7f, bottom, barPaint)
            // Labels are 1-based, so with the MONTH step of 5 they fall on days 1, 6, 11 and so
            // on.
            if (index % step == 0) canvas.drawText((index + 1).toString(), left, height.toFloat() - 2f, labelPaint)
        }
    }
}
