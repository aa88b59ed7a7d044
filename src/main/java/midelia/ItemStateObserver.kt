/*
 * Marks one tapped cell as right or wrong, using the fragment's selected or not-selected colors.
 * Before recoloring, it saves the cell's current text color in the fragment so that
 * ItemResetObserver can put it back when the mark clears. This matters in colored mode, where each
 * cell can have its own color.
 */
package midelia

import androidx.lifecycle.Observer
import app.exercise3.CellStateEvent

class ItemStateObserver(private val fragment: MideLiaFragment)
    : Observer<CellStateEvent> {

    override fun onChanged(event: CellStateEvent) {
        fragment.defaultTextColor = fragment.binding.gridLayout
            .itemViews[event.index].currentTextColor

        if (event.selected) {
            fragment.binding.gridLayout.itemViews[event.index].setBackgroundColor(
                fragment.getGridItemSelectedBackgroundColor()
            )
            fragment.binding.gridLayout.itemViews[event.index].setTextColor(
                fragment.getGridItemSelectedTextColor()
            )
        } else {
            fragment.binding.gridLayout.itemViews[event.index].setBackgroundColor(
                fragment.getGridItemNotSelectedBackgroundColor()
            )
            fragment.binding.gridLayout.itemViews[event.index].setTextColor(
                fragment.getGridItemNotSelectedTextColor()
            )
        }
    }
}
