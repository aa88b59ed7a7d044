package com.drabevia.ralvilin.training.presentation.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.GridLayout
import android.widget.TextView
import kotlin.jvm.internal.Ref
import styleattrs.StyleableResourceIds
import app.dispatch3.TaskDispatcher

class FillGridLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : GridLayout(context, attrs, defStyleAttr) {

    private var backgroundResId: Int = -1
    private var itemsTextSize: Float = 16f
    private var itemPadding: Int = 0
    private val items: ArrayList<TextView> = arrayListOf()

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
        context.obtainStyledAttributes(attrs, StyleableResourceIds.fillGridLayout).apply {
            // -1 when the attribute is not set.
            backgroundResId = getResourceId(0, -1)
            itemsTextSize = getDimension(2, itemsTextSize)
            itemsTextColor = getColor(1, itemsTextColor)
            recycle()
        }
    }

    /**
     * values needs at least one entry per cell. measuredHeight comes from the last measure pass,
     * not from the text just assigned.
     */
    fun setItems(values: List<String>) {
        // A mutable box, so the loop can add to it and the posted task receives the same holder
        // with the running total.
        val textsHeight = Ref.FloatRef()
        this.items.forEachIndexed { index, item ->
            item.text = values[index]
            textsHeight.element += item.measuredHeight.toFloat()
        }
        // Runs on the view's thread after the current work, once the new text can be laid out.
        post(TaskDispatcher(10, textsHeight, this))
    }

    /**
     * textSize is in sp and is stored converted to pixels.
     */
    fun setItemsTextSize(textSize: Float) {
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
