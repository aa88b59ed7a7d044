/*
 * Holds a Dao repository and declares no operations of its own.
 */
package app.exercise4

import storage.Dao

class ExerciseCountUseCase(private val repository: Dao)
