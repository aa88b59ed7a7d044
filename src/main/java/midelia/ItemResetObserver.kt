/*
 * Returns one cell, found by its index, to the default background and to the text color that
 * ItemStateObserver saved before marking it; the event's selected flag is not read here.
 */
package midelia

import androidx.lifecycle.Observer
import app.exercise3.CellStateEvent

class ItemResetObserver(private val fragment: MideLiaFragment)
    : Observer<CellStateEvent> {

    override fun onChanged(event: CellStateEvent) {
        fragment.binding.gridLayout.itemViews[event.index].setBackgroundColor(
            fragment.getGridItemsDefaultBackgroundColor()
        )
        fragment.binding.gridLayout.itemViews[event.index].setTextColor(fragment.defaultTextColor)
    }
}
