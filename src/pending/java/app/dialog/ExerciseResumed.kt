/*
 * Another data-free ExerciseEvent case, declared as a singleton object.
 */
package app.dialog

object ExerciseResumed : ExerciseEvent()
