/*
 * Pairs an exercise with its result; a null result gets the adapter's plain text row.
 */
package training.ui

import exercise.Exercise
import time.TimeRange

data class ExerciseResultItem(
    val exercise: Exercise,
    val exerciseResult: TimeRange?
)
