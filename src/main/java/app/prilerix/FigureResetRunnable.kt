/*
 * End action of the wrong-answer fade: re-enables the cell and hides the mark, resetting alpha to
 * 1 so the next check or cross is visible.
 */
package app.prilerix

import android.view.View

internal class FigureResetRunnable(
    private val fragment: PrileRixFragment,
    private val answer: ExerciseViewModel.Answer
) : Runnable {
    override fun run() {
        val index = answer.index
        fragment.figureContainers[index].isEnabled = true
        fragment.figureAnswerImageViews[index].alpha = 1f
        fragment.figureAnswerImageViews[index].visibility = View.INVISIBLE
    }
}
