package app.exercise4

import storage.Dao

/**
 * Holds only a Dao; this class declares no members of its own.
 */
class GetLatestConfigByExerciseUseCase(private val repository: Dao)
