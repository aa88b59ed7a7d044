/*
 * A GridLayout that shows word items as buttons in rows of three, with any one or two leftover
 * items stretched across a final row. The constructor reads the text colour from styled attributes
 * and sets six columns. setItems inflates one button per item, keeps it in itemViews and adds it
 * to the grid. setItemsEnabled and setOnItemTouchListener act only on buttons already in that
 * list, so they must be called after setItems.
 */
package com.drabevia.ralvilin.training.presentation.exercise.weldevio.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import com.ralvilin.alexander.ralvilin.R
import app.model.WordItem

class WeldeVioGridLayout :
    GridLayout {
    val itemViews: ArrayList<Button> = ArrayList()
    private val textColor: Int

    // 3! = 6 columns, so a row of three, two or one items divides the width evenly
    private val size: Int
        get() {
            var size = 1
            for (i in 1 until 4) {
                size *= i
            }
            return size
        }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val obtainStyledAttributes = context?.obtainStyledAttributes(
            attributeSet,
            R.styleable.WeldeVioGridLayout, 0, 0
        )
        // Falls back to -5978567 when the context or styled attributes are null or the attribute
        // is not set.
        textColor = obtainStyledAttributes?.getInt(R.styleable.WeldeVioGridLayout_rememberWordsItemsTextColor, -5978567) ?: -5978567
        columnCount = size
    }

    fun createButton(columnSpan: Int, text: String?): Button {
        // The button is inflated without a parent, so the layout params built below are the only
        // ones it gets.
        val button = LayoutInflater.from(context).inflate(R.layout.remember_words_item, null) as Button
        val params = LayoutParams()
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4.0f,
            context.resources.displayMetrics
        ).toInt()
        params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1.0f)
        // Span and weight are both columnSpan, and width is 0, so each button's share of the row
        // width is proportional to its span.
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, columnSpan, columnSpan.toFloat())
        params.width = 0
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.setMargins(margin, margin, margin, margin)
        button.layoutParams = params
        button.text = text
        button.setTextColor(textColor)
        return button
    }

    fun setItems(
        values: List<WordItem>
    ) {
        val columns: Int = columnCount
        // For seven items there are two full rows and a remainder of one, and each full-row button
        // spans 6 / 3 = 2 columns.
        val fullRows: Int = values.size / 3
        val remainder: Int = values.size % 3
        val fullRowSpan: Int = columns / 3
        val fullCount = fullRows * 3

        // Full rows of three items
        for (index in 0 until fullCount) {
            val createButton: Button = createButton(fullRowSpan, values[index].value)
            itemViews.add(createButton)
            addView(createButton)
        }

        // The remaining one or two items share the last row
        if (remainder > 0) {
            // One leftover item spans all 6 columns and two leftover items span 3 each, so the
            // last row is always filled.
            val lastRowSpan = columns / remainder
            for (index in fullCount until fullCount + remainder) {
                val createButton2 = createButton(lastRowSpan, values[index].value)
                itemViews.add(createButton2)
                addView(createButton2)
            }
        }
    }

    fun setItemsEnabled(enabled: Boolean) {
        itemViews.forEach {
            it.isEnabled = enabled
        }
    }

    /**
     * Index matches the order in itemViews. Only buttons already added by setItems get the listener.
     */
    fun setOnItemTouchListener(onItemTouch: (Int, View, MotionEvent) -> Boolean) {
        itemViews.forEachIndexed { index, button ->
            button.setOnTouchListener { view, event -> onItemTouch(index, view, event) }
        }
    }

    companion object {
        val DEFAULT_ZERO = 0
    }

}
