package com.drabevia.ralvilin.training.presentation.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.GridLayout
import styleattrs.StyleableResourceIds
import app.ui4.GridTouchListener
import widget.BaseTextView

class EvenNumbersGridLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    GridLayout(context, attrs, defStyleAttr) {

    /**
     * Held in pixels: getDimension returns pixels, and setItemsTextSize converts to pixels before
     * storing.
     */
    private var itemsTextSize: Float = 16f
    private val items: ArrayList<ClickableTextView> = arrayListOf()

    var itemsTextColor: Int = Color.BLACK
        set(value) {
            field = value
            items.forEach { it.setTextColor(value) }
        }

    var itemsBackgroundColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            items.forEach { it.setBackgroundColor(value) }
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        context.obtainStyledAttributes(attrs, StyleableResourceIds.evenNumbersGridLayout).apply {
            itemsTextSize = getDimension(1, itemsTextSize)
            itemsTextColor = getColor(0, itemsTextColor)
            recycle()
        }
    }

    /**
     * values needs at least one entry per cell; extra entries are ignored.
     */
    fun setItems(values: List<String>) {
        this.items.forEachIndexed { index, item ->
            item.text = values[index]
        }
    }

    /**
     * textSize is in sp. Cells receive it as sp while the field keeps the pixel equivalent.
     */
    fun setItemsTextSize(textSize: Float) {
        itemsTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textSize, context.resources.displayMetrics
        )
        this.items.forEach { item ->
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    fun setItemsEnabled(enabled: Boolean) {
        this.items.forEach { item ->
            item.isEnabled = enabled
        }
    }

    /**
     * Each listener receives its cell's index in the items list.
     */
    fun setOnItemTouchListener(onItemTouch: () -> Unit) {
        items.forEachIndexed { index, item ->
            item.setOnTouchListener(GridTouchListener(onItemTouch, index, 0))
        }
    }

    /**
     * Reports every click as handled, whatever the base performClick returned.
     */
    class ClickableTextView(context: Context) : BaseTextView(context) {
        override fun performClick(): Boolean {
            super.performClick()
            return true
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
