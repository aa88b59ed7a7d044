/*
 * Builds an equal-sized grid of text cells and draws the grid lines by letting the layout's own
 * background show through the margins around each cell. rebuildGrid replaces every cell and the
 * itemViews list. Text, colors and the touch listener set through the other methods therefore
 * reach only the current cells, and must be set again after any rebuild, including one caused by
 * changing lineWidth. Changing itemTextSize alone has no effect until the next rebuild.
 */
package com.drabevia.ralvilin.training.presentation.exercise.midelia.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import android.view.MotionEvent

class MideLiaGridLayout(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : GridLayout(context, attrs, defStyleAttr) {

    var itemTextSize: Float = 16f
    var itemViews: ArrayList<TextView> = arrayListOf()
    var lineColor: Int = Color.DKGRAY
        set(value) {
            field = value
            // The background is visible only in the gaps left by cell margins, so this color
            // becomes the color of the lines.
            setBackgroundColor(value)
        }
    var lineWidth: Int = 1
        set(value) {
            field = value
            // Rebuilds with the current row and column counts, which drops all existing cell text,
            // colors and listeners.
            rebuildGrid(rowCount, columnCount)
        }
    val itemsBackgroundColor: Int = Color.WHITE

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun rebuildGrid(rows: Int, columns: Int) {
        removeAllViews()
        alignmentMode = GridLayout.ALIGN_BOUNDS
        rowCount = rows
        columnCount = columns
        itemViews = ArrayList(columns * rows)

        for (row in 0 until rows) {
            for (col in 0 until columns) {
                itemViews.add(TextView(context).apply {
                    layoutParams = LayoutParams(
                        spec(UNDEFINED, FILL, 1f),
                        spec(UNDEFINED, FILL, 1f),
                    ).apply {
                        // Zero size with weight 1 in both specs makes the cells split the grid's
                        // space equally instead of sizing to their text.
                        width = 0
                        height = 0
                        // Every cell takes a left and a top margin, and only the last column and
                        // the last row add right and bottom ones, so each inner and outer line is
                        // lineWidth thick rather than doubled; with 3 columns and lineWidth 2, a
                        // row holds 4 lines, 8 px in all.
                        leftMargin = lineWidth
                        rightMargin = if (col == columns.minus(1)) lineWidth else 0
                        bottomMargin = if (row == rows.minus(1)) lineWidth else 0
                        topMargin = lineWidth
                    }
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize)
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                    addView(this)
                })
            }
        }
    }

    fun setItems(values: List<String>) {
        // values needs at least one entry per cell; a shorter list throws
        // IndexOutOfBoundsException at the first missing index, after the earlier cells are
        // already updated, and extra entries are ignored.
        this.itemViews.forEachIndexed { index, item -> item.text = values[index] }
    }

    fun setItemsBackgroundColor(@ColorInt value: Int) {
        this.itemViews.forEach { item -> item.setBackgroundColor(value) }
    }

    fun setItemsTextColor(@ColorInt value: Int) {
        this.itemViews.forEach { item -> item.setTextColor(value) }
    }

    /** A press on a cell reports the event and the cell's index. */
    fun setOnItemTouchListener(onItemTouch: (MotionEvent, Int) -> Unit) {
        itemViews.forEachIndexed { index, item ->
            item.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) onItemTouch(event, index)
                // Returning true consumes every touch event on the cell, not only presses.
                true
            }
        }
    }

    fun setTableSize(rows: Int, columns: Int) = rebuildGrid(rows, columns)

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
