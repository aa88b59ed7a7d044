/*
 * A serializable pairing of an exercise with a nullable config id.
 */
package app.data.training

import exercise.Exercise
import kotlinx.serialization.Serializable

@Serializable
data class CustomTrainingEntry(
    val exercise: Exercise,
    val configId: Long?,
)
