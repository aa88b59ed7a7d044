/*
 * Shows the outcome of a tapped figure cell and handles each Event once through
 * getContentIfNotHandled. A correct answer permanently disables the cell and shows a check. A
 * wrong one fades the mark view over 1000 ms, with FigureCrossRunnable at the start and
 * FigureResetRunnable at the end.
 */
package app.prilerix

import android.view.View
import androidx.lifecycle.Observer
import com.ralvilin.alexander.ralvilin.R
import app.util.Event

internal class FigureAnswerObserver(
    private val fragment: PrileRixFragment
) : Observer<Event<ExerciseViewModel.Answer>> {
    override fun onChanged(answerEvent: Event<ExerciseViewModel.Answer>) {
        answerEvent.getContentIfNotHandled()?.let { answer ->
            val index = answer.index
            val isTrueAnswer = answer.isTrueAnswer
            if (isTrueAnswer) {
                // There is no end action here, so the check stays and the cell cannot be tapped
                // again.
                fragment.figureContainers[index].isEnabled = false
                fragment.figureAnswerImageViews[index].visibility = View.VISIBLE
                fragment.figureAnswerImageViews[index].setImageResource(R.drawable.figure_search_check)
            } else {
                // Show a cross that fades out, then make the figure clickable again
                fragment.figureAnswerImageViews[index]
                    .animate()
                    .alpha(0f)
                    .setDuration(1000L)
                    .withStartAction(FigureCrossRunnable(fragment, answer))
                    .withEndAction(FigureResetRunnable(fragment, answer))
                    .start()
            }
        }
    }
}
