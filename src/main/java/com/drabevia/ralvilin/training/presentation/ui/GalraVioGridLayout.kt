/*
 * Shows word pairs in a grid, each cell a WordPairView that stacks a first and a second word
 * vertically. Text color and size go to both text views of every pair, while background color and
 * enabled state go on the pair container. Every method acts only on the pairs held in items at the
 * time of the call. Touches are routed through a GridTouchListener built for each cell with that
 * cell's index.
 */
package com.drabevia.ralvilin.training.presentation.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import android.view.MotionEvent
import com.ralvilin.alexander.ralvilin.R
import app.ui4.GridTouchListener
import app.pair.WordPair

class GalraVioGridLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    GridLayout(context, attrs, defStyleAttr) {

    var itemsTextSize: Float = 16f
        private set
    var items: ArrayList<WordPairView> = arrayListOf()

    var itemsTextColor: Int = Color.BLACK
        set(value) {
            field = value
            // Also runs once during init, when items is still empty, so pairs added later do not
            // get the color from that pass.
            this.items.forEach {
                it.firstTextView.setTextColor(value)
                it.secondTextView.setTextColor(value)
            }
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.GalraVioGridLayout).apply {
            itemsTextSize = getDimension(R.styleable.GalraVioGridLayout_pairsOfWordsItemsTextSize, itemsTextSize)
            itemsTextColor = getColor(R.styleable.GalraVioGridLayout_pairsOfWordsItemsTextColor, itemsTextColor)
            recycle()
        }
    }

    fun setItems(values: List<WordPair>) {
        // values must have an entry for each pair; a shorter list throws
        // IndexOutOfBoundsException, and each WordPair fills one cell with its first word on top.
        this.items.forEachIndexed { index, item ->
            item.firstTextView.text = values[index].firstWord
            item.secondTextView.text = values[index].secondWord
        }
    }

    fun setItemsTextSize(textSize: Float) {
        // Stored in pixels while both text views get the raw sp value; at a scale of 2 px per sp,
        // 16 becomes 32.
        itemsTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics
        )
        this.items.forEach { item ->
            item.firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            item.secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    fun setItemsBackgroundColor(@ColorInt value: Int) {
        // Colors the whole container, so the color shows behind both words.
        this.items.forEach { item -> item.setBackgroundColor(value) }
    }

    fun setItemsEnable(isEnable: Boolean) {
        // Only the container is toggled, and a disabled view skips its OnTouchListener, so
        // pressing a disabled pair reports nothing while its two TextViews keep their own enabled
        // state.
        this.items.forEach { item -> item.isEnabled = isEnable }
    }

    fun setOnItemTouchListener(onItemTouch: (Int) -> Unit) {
        items.forEachIndexed { index, item ->
            // A press (ACTION_DOWN) on a cell reports the cell's index.
            val handler = { position: Int, event: MotionEvent ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) onItemTouch(position)
                true
            }
            // The handler takes its position from the call it receives, while the cell's index and
            // 1 go to the listener's constructor; how those values are used is decided inside
            // GridTouchListener.
            item.setOnTouchListener(GridTouchListener(handler, index, 1))
        }
    }

    class WordPairView(context: Context) : LinearLayout(context) {

        val firstTextView: TextView = TextView(context)
        val secondTextView: TextView = TextView(context)

        init {
            // Centers the two words both ways within the cell; the first is added first, so it
            // sits above the second.
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            orientation = VERTICAL

            firstTextView.apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            secondTextView.apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            addView(firstTextView)
            addView(secondTextView)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
