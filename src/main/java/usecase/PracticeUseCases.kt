/*
 * Three thin use cases hand back what they were built with: a level flow, a flow of custom
 * training lists, and the answer of an availability check, which is asked again on every call.
 */
package usecase

import kotlinx.coroutines.flow.Flow
import training.CustomTraining

/** The user's current level. */
class HandleCurrentUserLevelUseCase(private val level: Flow<Int>) {
    operator fun invoke(): Flow<Int> = level
}

/** The user's custom trainings, without their entries. */
class HandleCustomTrainingsUseCase(private val trainings: Flow<List<CustomTraining>>) {
    operator fun invoke(): Flow<List<CustomTraining>> = trainings
}

/** Whether the reading assessment can be taken now. */
class SaveReadingAssessmentUseCase(private val isAvailable: () -> Boolean) {
    operator fun invoke(): Boolean = isAvailable()
}
