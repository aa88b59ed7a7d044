package training.usecase

import exercise.Exercise
import storage.Dao

/**
 * Reads results through the injected Dao.
 */
class FetchResultUseCase(private val repository: Dao) {
    /**
     * Delegates to insertSessionWithId with null as its second argument.
     */
    suspend fun fetchByExercise(exercise: Exercise) =
        repository.insertSessionWithId(exercise, null)
}
