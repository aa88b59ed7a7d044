/*
 * Shows words as a grid of inflated text views, three per full row, with leftover words stretched
 * across the final row. setItems keeps the views in wordViews in list order, so positions in
 * hideItem, setItemEnabled and the touch callback are indices of the given list. Touch listeners
 * reach only views existing at call time, so call setOnItemTouchListener after setItems.
 */
package com.aldario.ralvilin.trainings.fragment.training.weldevio.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.aldario.ralvilin.R
import com.aldario.ralvilin.trainings.fragment.training.weldevio.model.WeldeVioItem

class WeldeVioGridLayout : GridLayout {

    /**
     * setItems appends without clearing, so indices keep growing until clearItems empties this
     * list and the layout.
     */
    private var wordViews: MutableList<TextView> = mutableListOf()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        // 3! columns, so that rows of one, two or three words divide the grid evenly
        columnCount = (1..3).fold(1) { acc, factor -> acc * factor }
    }

    /**
     * Position must be a valid index into wordViews, or the list access throws; INVISIBLE keeps
     * the cell's space so other words do not shift.
     */
    fun hideItem(position: Int) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.alpha_hide)
        wordViews[position].startAnimation(animation)
        wordViews[position].visibility = View.INVISIBLE
    }

    fun setItemEnabled(position: Int, isEnabled : Boolean) {
        wordViews[position].run { this.isEnabled = isEnabled }
    }

    fun clearItems() {
        wordViews.clear()
        removeAllViews()
    }

    fun setItems(values: List<WeldeVioItem>) {
        // Words fill rows of three; the remaining words share the last row
        val layoutWithLeft = columnCount
        val countRowsFull = values.size / 3
        val countItemsLastRow = values.size % 3
        val countItemsFullRows = countRowsFull * 3
        val firstParams = layoutWithLeft / 3
        var lastParams = 0
        // With seven words: two full rows and one leftover word, so full-row words span 6 / 3 = 2
        // columns and the last spans 6 / 1 = 6; with eight words, each of the two leftovers spans
        // 3.
        if (countItemsLastRow != 0) lastParams = (layoutWithLeft / countItemsLastRow)
        for (i in 0 until countItemsFullRows) {
            val itemWeldeVio: TextView = createWordView(firstParams, values[i].word)
            wordViews.add(itemWeldeVio)
            addView(itemWeldeVio)
        }
        if (countItemsLastRow > 0) {
            for (i in countItemsFullRows until countItemsFullRows + countItemsLastRow) {
                val itemWeldeVio: TextView = createWordView(lastParams, values[i].word)
                wordViews.add(itemWeldeVio)
                addView(itemWeldeVio)
            }
        }
    }

    fun createWordView(layoutSpan: Int, text: String): TextView {
        // Inflated without a parent, so the params built below are the only layout params the view
        // gets.
        val inflatedWordView = LayoutInflater.from(context).inflate(
            R.layout.remember_words_item,
            null
        ) as TextView
        val params = LayoutParams()
        val margin =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                context.resources.displayMetrics
            ).toInt()
        params.rowSpec = GridLayout.spec(UNDEFINED, GridLayout.u_2, 1f)
        params.columnSpec = GridLayout.spec(UNDEFINED, layoutSpan, GridLayout.j, layoutSpan.toFloat())
        // Zero width with a column weight equal to the span lets the grid stretch each cell across
        // its columns.
        params.width = 0
        params.height = LayoutParams.WRAP_CONTENT
        params.setMargins(margin, margin, margin, margin)
        inflatedWordView.layoutParams = params
        inflatedWordView.text = text

        return inflatedWordView
    }

    fun setItemsEnabled(isEnabled: Boolean) {
        wordViews.forEach { wordView ->
            wordView.isEnabled = isEnabled
        }
    }

    fun setOnItemTouchListener(
        onItemTouch: (position: Int, event: MotionEvent) -> Boolean,
    ) {
        // Each listener's index is fixed when it is attached here.
        wordViews.forEachIndexed { index, wordView ->
            wordView.setOnTouchListener(
                WordTouchListener(
                    index,
                    onItemTouch
                )
            )
        }
    }

}
