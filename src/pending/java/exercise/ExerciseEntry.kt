/*
 * Pairs an Exercise with a nullable config id.
 */
package exercise

import app.template.EntityId

data class ExerciseEntry(
    val exercise: Exercise,
    val config: EntityId?,
)
