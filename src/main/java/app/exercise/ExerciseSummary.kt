package app.exercise

import app.template.EntityId
import exercise.Exercise

/** One exercise of a custom training, with the config of the template it was added from (null: the default). */
data class ExerciseSummary(val exercise: Exercise, val templateConfig: EntityId?)
