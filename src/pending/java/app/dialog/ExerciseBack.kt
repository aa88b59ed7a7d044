/*
 * Data-free ExerciseEvent case, declared as an object beside StartExercise.
 */
package app.dialog

object ExerciseBack : ExerciseEvent()
