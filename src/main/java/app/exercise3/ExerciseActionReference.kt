package app.exercise3

/**
 * A drill view model's action handed to its timer as the start callback: once the timer runs
 * again, a pending request to go on (set by the pause dialog's continue) has been served.
 */
class ExerciseActionReference(private val viewModel: BaseExerciseViewModel, private val variant: Int = 0) : () -> Unit {
    override fun invoke() {
        if (variant == 0) viewModel.resumeRequested = false
    }
}
