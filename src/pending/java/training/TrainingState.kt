/*
 * Sealed training states; Ready is complete once the completed count equals the total, including
 * zero of zero.
 */
package training

sealed class TrainingState {

    data class Ready(
        val exerciseCount: Int,
        val completedExerciseCount: Int
    ) : TrainingState() {

        val isComplete: Boolean
            get() = exerciseCount == completedExerciseCount

    }

}
