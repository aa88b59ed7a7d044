/*
 * Lays out rows of word cells, each followed by a strip of colored underline segments, and lets a
 * caller write a word into any cell by its position. Styled attributes fill the properties in
 * init. The text-size and color setters restyle the existing views, while the setters for
 * underline width, line margin and row and column counts rebuild everything, which clears every
 * shown word.
 */
package com.drabevia.ralvilin.training.presentation.exercise.runningwords.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvilin.alexander.ralvilin.R

class RunningWordsView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Filled by rebuild in row-major order, so the cell at row r and column c sits at index r *
     * columnCount + c.
     */
    private val items: ArrayList<TextView> = arrayListOf()
    private val underlines: ArrayList<View> = arrayListOf()

    var itemsTextSize: Float = 16f
        set(value) {
            field = value
            // Sizes are in pixels, matching the dimension values read in init.
            items.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, value) }
        }
    var itemsTextColor: Int = Color.BLACK
        set(value) {
            field = value
            items.forEach { it.setTextColor(value) }
        }
    var underlineColor: Int = Color.BLACK
        set(value) {
            field = value
            underlines.forEach { it.setBackgroundColor(value) }
        }
    var underlineWidth: Float = 1f
        set(value) {
            field = value
            rebuild()
        }
    var lineMargin: Float = 0f
        set(value) {
            field = value
            rebuild()
        }
    var rowCount: Int = 3
        set(value) {
            field = value
            rebuild()
        }
    var columnCount: Int = 3
        set(value) {
            field = value
            rebuild()
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // The setters for underline width, counts and margin each rebuild at once, so the grid is
        // built several times during init before the final call; recycle must come after the reads
        // because the TypedArray cannot be used once recycled.
        context.obtainStyledAttributes(attrs, R.styleable.RunningWordsView).apply {
            itemsTextSize = getDimension(R.styleable.RunningWordsView_runningWordsItemsTextSize, itemsTextSize)
            itemsTextColor = getColor(R.styleable.RunningWordsView_runningWordsItemsTextColor, itemsTextColor)
            underlineColor = getColor(R.styleable.RunningWordsView_runningWordsUnderlineColor, underlineColor)
            underlineWidth = getDimension(R.styleable.RunningWordsView_runningWordsUnderlineWidth, underlineWidth)
            rowCount = getInteger(R.styleable.RunningWordsView_runningWordsRowCount, rowCount)
            columnCount = getInteger(R.styleable.RunningWordsView_runningWordsColumnCount, columnCount)
            lineMargin = getDimension(R.styleable.RunningWordsView_runningWordsLineMargin, lineMargin)
            recycle()
        }
        rebuild()
    }

    /** Writes [text] into the cell at [position]; an empty text clears it. */
    fun showWord(position: Int, text: String) {
        // position follows row-major order; any value outside 0 until rowCount * columnCount
        // throws IndexOutOfBoundsException.
        items[position].text = text
    }

    private fun rebuild() {
        removeAllViews()
        orientation = VERTICAL
        // Both lists are cleared together with the views, so old cells and segments never receive
        // later style changes or words, and underlines keeps only the colored segments that
        // underlineColor recolors.
        items.clear()
        underlines.clear()
        for (i in 0 until rowCount) {
            addView(
                LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    layoutParams =
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                            // Only rows after the first get a top margin, which spaces a text row
                            // from the underline strip above it; the float margin is truncated to
                            // whole pixels.
                            if (i != 0) setMargins(0, lineMargin.toInt(), 0, 0)
                        }
                    for (j in 0 until columnCount) {
                        addView(
                            TextView(context).apply {
                                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                                // Weight 1 on every cell shares the row's spare width equally
                                // among the columns.
                                layoutParams =
                                    LayoutParams(
                                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f
                                    )
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, itemsTextSize)
                                setTextColor(itemsTextColor)
                                items.add(this)
                            })
                    }
                })
            // Underline row: colored segments under the columns, separated by uncolored gaps.
            addView(
                LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    // The inclusive range gives 2 * columnCount + 1 views; with 3 columns that is
                    // 7, indices 0 to 6, and the odd ones, 1, 3 and 5, become the colored
                    // segments.
                    for (index in 0..columnCount.plus(columnCount))
                        addView(
                            View(context).apply {
                                // Zero width with weight 1 makes every piece equally wide, a
                                // seventh of the row in the 3-column case; the height is the
                                // underline width truncated to whole pixels.
                                layoutParams = LayoutParams(0, underlineWidth.toInt(), 1f)
                                if (index % 2 != 0) setBackgroundColor(underlineColor)
                                if (index % 2 != 0) underlines.add(this)
                            },
                        )
                },
            )
        }
    }
}
