/*
 * Reacts to result events on the fragment's grid. A selected event disables the touched cell; any
 * other event restores that cell's default text and background colors.
 */
package evennumbers

import androidx.lifecycle.Observer
import app.exercise3.CellStateEvent

class EnabledStateObserver(private val fragment: EvenNumbersFragment) : Observer<CellStateEvent> {

    override fun onChanged(data: CellStateEvent) {
        fragment.binding.gridLayout.apply {
            if (data.selected) {
                cells[data.index].isEnabled = false
            } else {
                cells[data.index].setTextColor(fragment.itemTextColor)
                cells[data.index].setBackgroundColor(fragment.itemBackgroundColor)
            }
        }
    }
}
