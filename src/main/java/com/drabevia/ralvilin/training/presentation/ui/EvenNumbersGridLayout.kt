/*
 * Holds a list of text cells for a grid and fills, styles, enables and listens to them as a group.
 * Every method acts on whatever is in cells at the time of the call, so cells added later miss
 * earlier color, size and listener calls. itemsTextSize only records a size in pixels and is not
 * applied to cells by itself.
 */
package com.drabevia.ralvilin.training.presentation.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.GridLayout
import android.view.MotionEvent
import android.widget.TextView
import com.ralvilin.alexander.ralvilin.R

class EvenNumbersGridLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    GridLayout(context, attrs, defStyleAttr) {

    var itemsTextSize: Float = 16f
        private set
    var cells: ArrayList<Cell> = arrayListOf()

    var itemsTextColor: Int = Color.BLACK
        set(value) {
            field = value
            cells.forEach { it.setTextColor(value) }
        }

    var itemsBackgroundColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            cells.forEach { it.setBackgroundColor(value) }
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.EvenNumbersGridLayout).apply {
            // The attribute size is stored only; nothing here applies it to cells.
            itemsTextSize = getDimension(R.styleable.EvenNumbersGridLayout_evenNumbersItemsTextSize, itemsTextSize)
            itemsTextColor = getColor(R.styleable.EvenNumbersGridLayout_evenNumbersItemsTextColor, itemsTextColor)
            recycle()
        }
    }

    fun setItems(values: List<String>) {
        // values must hold an entry for each cell; a shorter list throws
        // IndexOutOfBoundsException.
        this.cells.forEachIndexed { index, item ->
            item.text = values[index]
        }
    }

    fun setItemsTextSize(textSize: Float) {
        // Stored in pixels while the cells get the raw sp value; at a scale of 2 px per sp, 16
        // becomes 32.
        itemsTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics
        )
        this.cells.forEach { item ->
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    /**
     * A disabled view does not pass touches to its OnTouchListener, so disabled cells stop
     * reporting presses.
     */
    fun setItemsEnabled(enabled: Boolean) {
        this.cells.forEach { item ->
            item.isEnabled = enabled
        }
    }

    fun setOnItemTouchListener(onItemTouch: (Int) -> Unit) {
        cells.forEachIndexed { index, item ->
            item.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) onItemTouch(index)
                // Returning true consumes every touch event on the cell, including those that are
                // not presses.
                true
            }
        }
    }

    class Cell(context: Context) : TextView(context) {
        override fun performClick(): Boolean {
            // Reports the click as handled whatever super returns.
            super.performClick()
            return true
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
