/*
 * Start action of the wrong-answer fade: disables the cell at answer.index and shows the cross,
 * which then fades out.
 */
package app.prilerix

import android.view.View
import com.ralvilin.alexander.ralvilin.R

internal class FigureCrossRunnable(
    private val fragment: PrileRixFragment,
    private val answer: ExerciseViewModel.Answer
) : Runnable {
    override fun run() {
        val index = answer.index
        fragment.figureContainers[index].isEnabled = false
        fragment.figureAnswerImageViews[index].visibility = View.VISIBLE
        fragment.figureAnswerImageViews[index].setImageResource(R.drawable.figure_search_cross)
    }
}
