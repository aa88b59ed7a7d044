/*
 * Wraps one ExerciseSets value as a list item and declares the PracticeEffect marker.
 */
package practicemodel

import exerciseset.ExerciseSets

data class ExerciseSetItem(val exerciseSet: ExerciseSets)

/** One-off effects the practice tab's fragment acts on. */
interface PracticeEffect
