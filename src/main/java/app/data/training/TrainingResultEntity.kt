/*
 * A serializable training result row; SerialName fixes its serialized type name apart from the
 * class path, and id defaults to 0.
 */
package app.data.training

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.drabevia.ralvilin.training.data.datasource.room.entity.training.TrainingResultEntity")
data class TrainingResultEntity(
    val id: Long = 0L,
    val exerciseSetId: Long,
    val timeInMillis: Long,
    val exerciseResultIds: List<Long>,
    val score: Int,
)
