/*
 * Acts as an exercise callback that sends the delegate an ExerciseSelected event carrying the
 * stored training entry's exercise.
 */
package app.ui4

import exercise.Exercise
import app.dialog.UiEvent
import training.TrainingEntry

class ModeSelectAction(
    private val delegate: (UiEvent) -> Unit,
    private val state: TrainingEntry
) : (Exercise) -> Unit {

    override fun invoke(it: Exercise) {
        delegate(UiEvent.ExerciseSelected(state.exercise))
    }
}
