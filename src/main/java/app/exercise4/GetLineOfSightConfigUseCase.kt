package app.exercise4

import app.config.entity.LineOfSightConfigEntity
import app.data.mode.ComplexFieldConfig
import app.training2.TrainingRepository
import exercise.Exercise

/**
 * Keeps the training repository it is given; the drills read their stored config through it.
 */
class GetLineOfSightConfigUseCase(val repository: TrainingRepository) {

    /** The stored config [id] of [exercise]; a line-of-sight row comes back as its field config. */
    suspend operator fun invoke(exercise: Exercise, id: Long): Any? =
        when (val config = repository.getBySearchType(exercise, id)) {
            is LineOfSightConfigEntity -> ComplexFieldConfig(config.id, config.rowCount, config.columnCount, config.fieldType)
            else -> config
        }
}
