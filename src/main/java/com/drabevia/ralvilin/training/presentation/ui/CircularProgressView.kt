/*
 * Draws a filled pie-style progress indicator: a full oval in mainColor, with a wedge in
 * shadowColor laid over it. The wedge starts at the top and sweeps clockwise by progress's share
 * of maxProgress. The public setters clamp their values and invalidate, so the next onDraw picks
 * up each change.
 */
package com.drabevia.ralvilin.training.presentation.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ralvilin.alexander.ralvilin.R

class CircularProgressView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shadowColor = Color.GRAY
        set(value) {
            field = value
            this.invalidate()
        }
    private var mainColor = Color.GREEN
        set(value) {
            field = value
            this.invalidate()
        }
    private var _maxProgress = 100
    private var _progress = 50
    var maxProgress: Int
        get() = _maxProgress
        set(value) {
            // A negative maximum becomes 0, and progress is lowered to the new maximum when it
            // exceeds it.
            _maxProgress = if (value < 0) 0 else value
            if (_progress > maxProgress) {
                _progress = _maxProgress
            }
            this.invalidate()
        }
    var progress: Int
        get() = _progress
        set(value) {
            _progress = when {
                value < 0 -> 0
                // Keeps progress within 0..maxProgress.
                value > _maxProgress -> _maxProgress
                else -> value
            }
            this.invalidate()
        }
    private val _sweepAngle: Float
        get() {
            // Zero progress is matched first, so with a maxProgress of 0, where progress is also
            // held at 0, the division is never reached; with maximum 100 and progress 25 the
            // result is 360 / 100 * 25 = 90 degrees.
            return when (progress) {
                0 -> 0f
                _maxProgress -> 360f
                else -> 360f / _maxProgress * progress
            }
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView).apply {
            // Attributes are read by index within the styleable array, and the progress values go
            // straight into the backing fields, so the setters' clamping and invalidate do not run
            // for them.
            shadowColor = getColor(3, Color.GRAY)
            _progress = getInt(2, 50)
            _maxProgress = getInt(1, 100)
            mainColor = getColor(0, Color.GREEN)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val availableWidth: Int = width - this.paddingLeft - this.paddingRight
        val availableHeight: Int = height - this.paddingBottom - this.paddingTop
        val centerW: Int = availableWidth / 2
        val centerH: Int = availableHeight / 2
        var left: Int = this.paddingLeft + centerW
        // Adding and then subtracting the half width leaves left at paddingLeft, and top likewise
        // at paddingTop, so the oval fills the padded content area and turns into an ellipse when
        // that area is not square.
        left -= centerW
        var top: Int = this.paddingTop + centerH
        top -= centerH
        val oval = RectF(
            left.toFloat(),
            top.toFloat(),
            (left + availableWidth).toFloat(),
            (top + availableHeight).toFloat()
        )
        paint.style = Paint.Style.FILL
        paint.color = mainColor
        canvas.drawOval(oval, paint)
        paint.style = Paint.Style.FILL
        paint.color = shadowColor
        // Canvas angles grow clockwise, so -90 starts the wedge at the top; useCenter true draws
        // it as a filled sector.
        canvas.drawArc(oval, -90f, _sweepAngle, true, paint)
    }
}
