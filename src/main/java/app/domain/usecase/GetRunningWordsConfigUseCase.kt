/*
 * Loads a running-words config by id from the training repository.
 */
package app.domain.usecase

import app.data.mode.ModeConfig
import app.training2.TrainingRepository
import exercise.Exercise

/** The running-words config stored under an id. */
class GetRunningWordsConfigUseCase(private val repository: TrainingRepository) {
    /**
     * The cast throws ClassCastException if the stored config isn't a ModeConfig.
     */
    suspend operator fun invoke(configId: Long): ModeConfig =
        repository.getBySearchType(Exercise.RUNNING_WORDS, configId) as ModeConfig
}
