/*
 * Rebuilds the cell grid each time a board size is published. It clears the GridLayout, sizes it,
 * inflates one TextView per cell and stores the list in the fragment as itemsViews. The text and
 * colour observers look cells up in that list by index.
 */
package lineofsight

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R

/**
 * Called once on creation of a game
 */
class BoardObserver(private val fragment: LineOfSightFragment) :
    Observer<LineOfSightViewModel.Board> {

    override fun onChanged(board: LineOfSightViewModel.Board) {
        val gridLayout = fragment.binding.gridLayout
        val rowCount = board.rowCount
        val columnCount = board.columnCount
        // Capacity is preset to rows times columns, the exact number of cells added below.
        val itemsList = ArrayList<TextView>(rowCount * columnCount)
        val inflater = LayoutInflater.from(gridLayout.context)

        // Old cells are dropped first, so a repeated board does not leave a second set of views
        // behind the first.
        gridLayout.removeAllViews()
        gridLayout.rowCount = rowCount
        gridLayout.columnCount = columnCount

        repeat(rowCount) {
            repeat(columnCount) {
                // attachToRoot is false so the layout params can be replaced before the view is
                // added once, below.
                val item = inflater.inflate(
                    R.layout.line_of_sight_item,
                    gridLayout,
                    false
                ) as TextView
                // Weight 1f on both specs with width 0 makes columns share the width equally.
                // UNDEFINED positions place cells in order, so a list index equals row ×
                // columnCount + column.
                item.layoutParams = GridLayout.LayoutParams().apply {
                    rowSpec = GridLayout.spec(
                        GridLayout.UNDEFINED,
                        GridLayout.FILL,
                        1f
                    )
                    columnSpec = GridLayout.spec(
                        GridLayout.UNDEFINED,
                        GridLayout.FILL,
                        1f
                    )
                    width = 0
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                itemsList += item
                gridLayout.addView(item)
            }
        }
        fragment.itemsViews = itemsList
    }
}
