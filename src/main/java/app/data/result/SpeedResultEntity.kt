/*
 * Serializable maximum and average speed record; id defaults to zero.
 */
package app.data.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.drabevia.ralvilin.training.data.datasource.room.entity.result.SpeedResultEntity")
data class SpeedResultEntity(
    val id: Long = 0,
    val maxSpeed: Int,
    val averageSpeed: Int,
)
