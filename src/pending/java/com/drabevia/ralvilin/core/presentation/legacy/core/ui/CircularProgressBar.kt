/*
 * Custom view that draws a ring-shaped progress indicator: a full background circle with a
 * foreground arc proportional to progress over maxProgress, starting at the top. The colors, the
 * stroke width and both progress values come from styled attributes at construction and can be
 * changed later; each setter invalidates the view, so onDraw repaints with the new value.
 */
package com.drabevia.ralvilin.core.presentation.legacy.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import resources.Styleables

class CircularProgressBar : View {
    var frontLineColor = -0x10000
        set(value) {
            field = value
            this.invalidate()
        }

    var backLineColor = -0x777778
        set(value) {
            field = value
            this.invalidate()
        }

    var lineWidth = 10f
        set(value) {
            field = value
            this.invalidate()
        }

    /**
     * Lowering the maximum also lowers progress: progress 80 becomes 50 when maxProgress is set to
     * 50.
     */
    var maxProgress = 100
        set(value) {
            field = value
            if (progress > value)
                progress = value

            this.invalidate()
        }

    var progress = 0
        set(value) {
            field = when {
                value > maxProgress -> maxProgress
                else -> value
            }

            this.invalidate()
        }

    private val startAngle = -90F
    private val sweepAngle = 360F
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // Attributes are read by their index in the styleable array. maxProgress is assigned
        // before progress, so a styled progress above the styled maximum is clamped to that
        // maximum.
        val attributesArray = context.obtainStyledAttributes(attrs, Styleables.circularProgressBar)

        this.frontLineColor = attributesArray.getColor(1, frontLineColor)
        this.backLineColor = attributesArray.getColor(0, backLineColor)
        this.lineWidth = attributesArray.getDimension(2, lineWidth)
        this.maxProgress = attributesArray.getInt(3, maxProgress)
        this.progress = attributesArray.getInt(4, progress)
        attributesArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        val paddingTop = paddingTop

        val widthWithoutPadding = width - paddingLeft - paddingRight
        val heightWithoutPadding = height - paddingTop - paddingBottom

        // Takes the smaller padded side so the circle fits: a 200x300 view with padding 10 gives
        // 180x280 and a diameter of 180.
        var diameter = widthWithoutPadding
        if (diameter > heightWithoutPadding) {
            diameter = heightWithoutPadding
        }

        // Insetting by lineWidth keeps the stroke inside the square; with lineWidth 10 the oval
        // spans 20 to 180 on both axes.
        val rect = RectF(
            paddingLeft + lineWidth,
            paddingTop + lineWidth,
            paddingLeft + diameter - lineWidth,
            paddingTop + diameter - lineWidth
        )

        paint.color = backLineColor
        paint.strokeWidth = lineWidth
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint)

        paint.color = frontLineColor
        paint.strokeWidth = lineWidth
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE

        // Scales the full turn by progress/maxProgress: maxProgress 100 and progress 25 give a
        // 90-degree arc, drawn clockwise from the top.
        val sweepAngle = sweepAngle / maxProgress * progress
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint)
    }
}
