package galravio

import androidx.lifecycle.Observer
import app.exercise3.CellStateEvent

internal class WrongAnswerObserver(private val fragment: GalraVioFragment) : Observer<CellStateEvent> {
    override fun onChanged(t: CellStateEvent) {

        fragment.binding.gridLayout.cells[t.index]
            .apply {
                // A correct cell is disabled and keeps its colours; a wrong one goes back to the
                // default colours so it can be chosen again.
                if (t.correct) {
                    isEnabled = false
                } else {
                    val textColor = fragment.sessionValueOne
                    leftText.setTextColor(textColor)
                    rightText.setTextColor(textColor)
                    setBackgroundColor(fragment.colorsLazy)
                }
            }
    }
}
