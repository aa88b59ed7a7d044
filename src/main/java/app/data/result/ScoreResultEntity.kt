/*
 * Serializable score and time for an Exercise.
 */
package app.data.result

import exercise.Exercise
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.drabevia.ralvilin.training.data.datasource.room.entity.result.ScoreResultEntity")
data class ScoreResultEntity(
    val id: Long = 0,
val score: Int,
val timeInMillis: Long,
val exercise: Exercise,
)
