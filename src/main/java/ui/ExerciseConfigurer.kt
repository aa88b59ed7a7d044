/*
 * Turns an exercise callback into an ExerciseClick action for the item given at construction.
 */
package ui

import app.dialog.params.PracticeAction
import app.dialog.params.ExerciseItem
import exercise.Exercise

class ExerciseConfigurer(
    private val onAction: (PracticeAction) -> Unit,
    private val exercise: ExerciseItem,
) : (Exercise) -> Unit {

    override fun invoke(it: Exercise) {
        // The exercise passed in is ignored; the stored item is sent instead.
        onAction(PracticeAction.ExerciseClick(exercise))
    }
}
