/*
 * Lays out word items as inflated buttons in a six-column grid, three per row, with any leftover
 * one or two items stretched to fill the final row. setItems builds the views and records them in
 * a shared list, which setItemsEnabled and setOnItemTouchListener then act on. So the listener
 * must be set after setItems, or it reaches no buttons.
 */
package com.aldario.ralvilin.training.fragment.exercise.impl.weldevio.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.Button
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.ralvilin.alexander.ralvilin.R
import ln.ItemTouchListener
import ln.WordItem

private typealias onItemTouchListener = (index: Int, event: MotionEvent) -> Boolean

class WeldeVioGridLayout(context: Context, attrs: AttributeSet) : GridLayout(context, attrs) {

    /**
     * Buttons in the order they were added. The list is never cleared, so a second setItems call
     * appends after the earlier buttons.
     */
    private var items: ArrayList<TextView> = ArrayList()

    init {
        // size has no backing field and is computed on each read, so it already yields 6 here
        // during init.
        columnCount = size
    }


    // 1 * 2 * 3 columns, divisible by every remainder span of a row of three
    private val size
        get() = (1 until 4).fold(1) { acc, it -> acc * it }

    private fun createItemView(
        columnSpan: Int, text: String
    ): TextView {
        val button =
            LayoutInflater.from(context).inflate(R.layout.remember_words_item, null) as Button
        val param = GridLayout.LayoutParams()
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics
        ).toInt()
        param.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.LEFT, 1f)
        param.columnSpec =
            GridLayout.spec(GridLayout.UNDEFINED, columnSpan, GridLayout.FILL, columnSpan.toFloat())
        // A zero width lets the column weight, equal to the span, divide the row's space among the
        // buttons.
        param.width = 0
        param.height = GridLayout.LayoutParams.WRAP_CONTENT
        param.setMargins(margin, margin, margin, margin)
        button.layoutParams = param
        button.text = text
        return button
    }

    fun setItems(values: List<WordItem>) {
        val totalSize = this.columnCount
        // For 8 values: rows = 2, modulus = 2, so six buttons get span 2 and the last two get span
        // 6 / 2 = 3.
        val rows = values.size / 3
        val modulus = values.size % 3
        val defaultSpan = totalSize / 3
        var startingPoint = rows * 3
        // first render the full rows of three items
        for (index in 0 until startingPoint) {
            val item = createItemView(
                defaultSpan, values[index].text
            )
            items.add(item)
            addView(item)
        }
        if (modulus != 0) {
            // A single leftover gets span 6, the full row.
            val currentSpan = totalSize / modulus
            for (index in startingPoint until (startingPoint + modulus)) {
                val item = createItemView(
                    currentSpan, values[index].text
                )
                items.add(item)
                addView(item)
            }
            startingPoint += modulus
        }
    }

    fun setItemsEnabled(enabled: Boolean) {
        items.forEach { it.isEnabled = enabled }
    }

    fun setOnItemTouchListener(
        onItemTouch: onItemTouchListener
    ) {
        // Each listener receives the button's position in items, which matches its index in the
        // values passed to setItems.
        items.onEachIndexed { index, view ->
            view.setOnTouchListener(ItemTouchListener(
                index = index, onTouch = onItemTouch
            ))
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
