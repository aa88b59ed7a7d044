/*
 * Rebuilds the grid whenever the view model sends a new size. All old cells are removed, and rows
 * × columns fresh TextViews are created with the grid's own font, colours and text size. They are
 * stored in items in row-major order, so a cell index from the view model picks the same view that
 * the colour observers recolour.
 */
package jaldavel

import android.util.TypedValue
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import app.ui4.GridTextSizeFitter

class GridSetupObserver(private val fragment: ColumnsOfWordsFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val newFieldSize = t as ColumnsOfWordsViewModel.FieldSize
        val gridLayout = fragment.binding.gridLayout
        val (rowCount, columnCount) = newFieldSize
        gridLayout.removeAllViews()
        gridLayout.rowCount = rowCount
        gridLayout.columnCount = columnCount
        gridLayout.items = ArrayList(rowCount * columnCount)
        val fontResId = gridLayout.fontResId
        // A font resource id of -1 means none is set, and the TextView keeps its default typeface.
        val font = if (fontResId != -1) ResourcesCompat.getFont(
            gridLayout.context,
            fontResId
        ) else null
        val rows = 0 until rowCount
        for (row in rows) {
            val cols = 0 until columnCount
            for (col in cols) {
                val view = TextView(gridLayout.context)
                if (font != null) {
                    view.typeface = font
                }
                view.layoutParams = GridLayout.LayoutParams().apply {
                    // Every column spec has weight 1, so the columns share the width equally.
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                }
                view.gravity = Gravity.CENTER
                view.setBackgroundColor(gridLayout.itemsBackgroundColor)
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, gridLayout.itemsTextSize)
                view.setTextColor(gridLayout.itemsTextColor)
                gridLayout.items.add(view)
                gridLayout.addView(view)
            }
        }
        gridLayout.viewTreeObserver.addOnGlobalLayoutListener(
            GridTextSizeFitter(gridLayout, columnCount, rowCount)
        )
    }

}
