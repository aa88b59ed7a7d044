/*
 * The drill's timer runs this callback object, and the variant picks what it does.
 */
package app.exercise3

import app.telletia.TelleTiaViewModel

/**
 * A drill view model's action handed to its timer as the start callback: once the timer runs
 * again, a pending request to go on (set by the pause dialog's continue) has been served.
 * Variants 10 and 11 are the colour-confusion timer's start (a new word) and finish (time up).
 */
class ExerciseActionReference(private val viewModel: BaseExerciseViewModel, private val variant: Int = 0) : () -> Unit {
    override fun invoke() {
        // Any other variant does nothing.
        when (variant) {
            0 -> viewModel.resumeRequested = false
            // Variants 10 and 11 need a TelleTiaViewModel, and any other model throws
            // ClassCastException.
            10 -> (viewModel as TelleTiaViewModel).showWord()
            11 -> (viewModel as TelleTiaViewModel).onTimeUp()
        }
    }
}
