/*
 * Serializable pair of ids joining an exercise set result to a course result.
 */
package app.data.training

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CourseToTrainingResultEntity(
    @SerialName("exerciseSetResultId")
    val exerciseSetResultId: Long,
    val courseResultId: Long
)
