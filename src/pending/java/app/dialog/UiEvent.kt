/*
 * Sealed set of UI events: nested data classes carry payloads, while data-free cases such as
 * ClosePromo are objects in their own files.
 */
package app.dialog

import app.template.EntityId
import app.training.data.CourseWorkoutId
import exercise.Exercise

sealed class UiEvent() {
    data class PromoShown(val id: Int) : UiEvent()

    data class UnlockWorkout(val workoutId: CourseWorkoutId) : UiEvent()

    /**
     * Has the same fields as ExerciseEvent.StartExercise but is a separate type, so values of one
     * never match the other.
     */
    data class StartExercise(
        val exercise: Exercise,
        val config: EntityId?,
        val trainingId: Long,
        val isFullscreenModeConfig: Boolean
    ) : UiEvent()

    data class ShowExerciseInstruction(
        val exercise: exercise.Exercise,
    ) : UiEvent()

}
