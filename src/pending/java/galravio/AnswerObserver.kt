package galravio

import androidx.lifecycle.Observer
import app.exercise3.CellStateEvent

internal class AnswerObserver(private val fragment: GalraVioFragment) : Observer<CellStateEvent> {

    override fun onChanged(t: CellStateEvent) {
        // t.index must be within 0..17, because the grid always holds 18 cells; a larger index
        // throws.
        fragment.binding.gridLayout.cells[t.index]
            .apply {
                // A correct answer uses one background and text colour pair and a wrong answer
                // another, so each cell shows its result straight after it is touched.
                if (t.correct) {
                    setBackgroundColor(fragment.sessionValueSix)

                    val textColor = fragment.sessionValueThree
                    leftText.setTextColor(textColor)
                    rightText.setTextColor(textColor)
                } else {
                    val colorItem = fragment.sessionValueZero
                    setBackgroundColor(colorItem)

                    val textColor = fragment.sessionValueTwo
                    leftText.setTextColor(textColor)
                    rightText.setTextColor(textColor)
                }
            }
    }
}
