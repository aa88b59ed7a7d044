/*
 * Serializable single time value; id defaults to zero.
 */
package app.data.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.drabevia.ralvilin.training.data.datasource.room.entity.result.TimeResultEntity")
data class TimeResultEntity(
    val id: Long = 0,
    val time: Long,
)
