/*
 * Paints the touched grid cell on each session event. Selected events use the fragment's selected
 * colors and other events use the not-selected colors, so right and wrong touches look different.
 */
package evennumbers

import androidx.lifecycle.Observer
import app.exercise3.CellStateEvent

class SelectionColorObserver(private val fragment: EvenNumbersFragment) : Observer<CellStateEvent> {

    override fun onChanged(data: CellStateEvent) {
        fragment.binding.gridLayout.apply {
            if (data.selected) {
                cells[data.index].setBackgroundColor(fragment.selectedBackgroundColor)
                cells[data.index].setTextColor(fragment.selectedTextColor)
            } else {
                cells[data.index].setBackgroundColor(fragment.unselectedBackgroundColor)
                cells[data.index].setTextColor(fragment.unselectedTextColor)
            }
        }
    }
}
