/*
 * Serializable mistake count and found count; id defaults to zero.
 */
package app.data.result

import kotlinx.serialization.Serializable

@Serializable
data class MistakeResultEntity(
    val id: Long = 0,
    val mistakeCount: Int,
    val foundMistakeCount: Int,
)
