/*
 * Paints the immediate mark on a tapped grid cell when the view model posts an answer event;
 * WrongAnswerObserver settles the same cell after the view model's delay.
 */
package galravio

import androidx.lifecycle.Observer
import app.exercise3.CellStateEvent

internal class AnswerObserver(private val fragment: GalraVioFragment) : Observer<CellStateEvent> {

    override fun onChanged(t: CellStateEvent) {
        fragment.binding.gridLayout.items[t.index]
            .apply {
                // selected carries whether the tapped pair was right, so a wrong tap is still
                // repainted, with the not-selected colors.
                if (t.selected) {
                    setBackgroundColor(fragment.getGridItemSelectedBackgroundColor())

                    val textColor = fragment.getGridItemSelectedTextColor()
                    firstTextView.setTextColor(textColor)
                    secondTextView.setTextColor(textColor)
                } else {
                    val colorItem = fragment.getGridItemNotSelectedBackgroundColor()
                    setBackgroundColor(colorItem)

                    val textColor = fragment.getGridItemNotSelectedTextColor()
                    firstTextView.setTextColor(textColor)
                    secondTextView.setTextColor(textColor)
                }
            }
    }
}
