/*
 * Sizes and wires the grid view when a board event arrives. It sets the grid's aspect ratio from
 * the column and row counts and gives the grid its size. It routes cell taps to the view model and
 * picks one text size for every cell from the board dimensions. The default cell background is
 * applied last.
 */
package midelia

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R

class BoardInitObserver(private val fragment: MideLiaFragment)
    : Observer<MideLiaViewModel.BoardInitEvent> {

    override fun onChanged(event: MideLiaViewModel.BoardInitEvent) {
        val isFullscreenMode: Boolean = event.isFullscreenMode
        val rowsCount: Int = event.rowCount
        val columnsCount: Int = event.columnCount

        // In fullscreen mode the grid is not bound to a fixed aspect ratio
        val ratio: String? = if (isFullscreenMode) {
            null
        } else {
            val ratioWidth: Int = columnsCount
            val ratioHeight: Int = rowsCount
            "$ratioWidth:$ratioHeight"
        }

        (fragment.binding.gridLayout.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio

        fragment.binding.gridLayout.apply {
            setTableSize(rowsCount, columnsCount)
            setOnItemTouchListener { _, index: Int ->
                fragment.viewModel.onTableItemSelect(index)
            }

            // If both sides are at most 5 the text is big. If both are at most 6 it is medium, so
            // 5x6 is medium. If any side is above 6 it is small, so 7x4 is small.
            val itemsSize: Float = if (rowsCount <= 6 && columnsCount <= 6) {
                if (rowsCount <= 5 && columnsCount <= 5) {
                    R.dimen.schulte_table_text_size_big
                } else {
                    R.dimen.schulte_table_text_size_medium
                }
            } else {
                R.dimen.schulte_table_text_size_small
            }.let(fragment.resources::getDimension)

            itemTextSize = itemsSize
            itemViews.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemsSize) }
            setItemsBackgroundColor(fragment.getGridItemsDefaultBackgroundColor())
        }
    }
}
