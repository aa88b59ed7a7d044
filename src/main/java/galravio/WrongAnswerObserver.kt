/*
 * Settles a tapped cell after the view model's delay: a right pair keeps its selected colors and
 * is disabled, while a wrong one goes back to the default colors.
 */
package galravio

import androidx.lifecycle.Observer
import app.exercise3.CellStateEvent

internal class WrongAnswerObserver(private val fragment: GalraVioFragment) : Observer<CellStateEvent> {
    override fun onChanged(t: CellStateEvent) {

        fragment.binding.gridLayout.items[t.index]
            .apply {
                if (t.selected) {
                    isEnabled = false
                } else {
                    val textColor = fragment.getGridItemTextColor()
                    firstTextView.setTextColor(textColor)
                    secondTextView.setTextColor(textColor)
                    setBackgroundColor(fragment.getGridItemsDefaultBackgroundColor())
                }
            }
    }
}
