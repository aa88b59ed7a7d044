/*
 * Exercise events, where StartExercise carries the exercise, a nullable config id, the training id
 * and a fullscreen flag.
 */
package app.dialog

import app.template.EntityId
import exercise.Exercise

sealed class ExerciseEvent {
    data class StartExercise(
        val exercise: Exercise,
        val config: EntityId?,
        val trainingId: Long,
        val isFullscreenModeConfig: Boolean
    ) : ExerciseEvent()
}
