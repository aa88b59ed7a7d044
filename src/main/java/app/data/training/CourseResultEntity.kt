/*
 * Serializable course result with a millisecond time value and a score; id defaults to zero.
 */
package app.data.training

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CourseResultEntity(
    @SerialName("id")
    val id: Long = 0,
    val timeInMillis: Long,
    val score: Int
)
