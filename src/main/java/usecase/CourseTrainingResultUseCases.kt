/*
 * One class only holds the plan source its loaders read. The other turns a training id into the
 * count of that training's stored scores, read through the training repository.
 */
package usecase

import app.training2.TrainingRepository
import app.training3.DataSource

// The course training result screen's use cases.

/** The course's plan (module) of a training; its loaders read the plans through [repository]. */
class GetCourseModuleUseCase(val repository: DataSource)

/** How many results of a training are stored, i.e. how often it was repeated. */
class GetModuleRepeatCountUseCase(private val repository: TrainingRepository) {
    suspend operator fun invoke(trainingId: Long): Int = repository.getScoreCount(trainingId) as Int
}
