/*
 * Shows a list of text cells in a grid. After new texts are set, it may shrink every cell's font
 * when a per-column total of cell heights exceeds maxCellWidth. Colors and sizes are pushed to the
 * cells held in items. setItems defers its check with post, and the running total lives in a
 * Ref.FloatRef so the posted lambda can read and change it.
 */
package com.drabevia.ralvilin.training.presentation.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.GridLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref
import com.ralvilin.alexander.ralvilin.R

class FillGridLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : GridLayout(context, attrs, defStyleAttr) {

    private var backgroundResId: Int = -1
    var itemsTextSize: Float = 16f
        private set
    private var itemPadding: Int = 0
    var items: ArrayList<TextView> = arrayListOf()

    /** A font for the cells, or -1 for the default one. */
    var fontResId: Int = -1

    /** The grid's height after its first layout. */
    var gridHeight: Int = 0

    /** The widest a column may be before its text shrinks; 0 turns the shrink off. */
    var maxCellWidth: Int = 0

    val itemsCount: Int get() = items.size

    var itemsTextColor: Int = Color.BLACK
        set(value) {
            field = value
            this.items.forEach { it.setTextColor(value) }
        }

    var itemsBackgroundColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            this.items.forEach { it.setBackgroundColor(value) }
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FillGridLayout).apply {
            // Attributes are read by position in the styleable array: 0 is a background resource,
            // 2 the text size in pixels and 1 the text color.
            backgroundResId = getResourceId(0, -1)
            itemsTextSize = getDimension(2, itemsTextSize)
            itemsTextColor = getColor(1, itemsTextColor)
            recycle()
        }
    }

    fun setItems(values: List<String>) {
        val textsHeight = Ref.FloatRef()
        this.items.forEachIndexed { index, item ->
            item.text = values[index]
            // measuredHeight comes from the last measure pass, before the new text takes effect;
            // six cells of 40 px sum to 240.
            textsHeight.element += item.measuredHeight.toFloat()
        }
        post {
            // The total becomes a per-column figure; each run over the limit cuts the font to 85%
            // and the horizontal scale to 95%.
            textsHeight.element /= columnCount.toFloat()
            // Continuing the example, 3 columns give 80, so a maxCellWidth of 60 cuts the font
            // from 16 to 13.6 px; the cut compounds on every call that passes the check, and two
            // such calls leave textScaleX at 0.9025.
            if (maxCellWidth != 0 && maxCellWidth < textsHeight.element) {
                itemsTextSize *= 0.85f
                items.forEach { item ->
                    item.textScaleX *= 0.95f
                    item.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemsTextSize)
                }
            }
        }
    }

    fun setItemsTextSize(textSize: Float) {
        // Stored in pixels while the cells get the raw sp value; at a scale of 2 px per sp, 16
        // becomes 32.
        itemsTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics
        )
        this.items.forEach { item ->
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
