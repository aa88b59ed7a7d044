package training.usecase

import exercise.Exercise
import storage.Dao
import time.Configured
import time.TimeRange

/**
 * The stored results of an exercise made with one config, oldest first.
 */
class HistoryUseCase(private val repository: Dao) {

    suspend operator fun invoke(exercise: Exercise, configId: Long): List<TimeRange> =
        ConfigUseCase(repository)(exercise).filter { (it as? Configured)?.config?.id == configId }
}
