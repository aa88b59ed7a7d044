package app.exercise4

import app.training2.TrainingRepository

/**
 * Keeps the training repository it is given; the drills read their stored config through it.
 */
class GetLineOfSightConfigUseCase(val repository: TrainingRepository) {

}
