/*
 * Serializable set of five ids, where only scoreResultId lacks a default and the rest default to
 * 0.
 */
package app.data.result

@kotlinx.serialization.Serializable
data class CompositeResultEntity(
    val scoreResultId: Long,
    val configId: Long = 0,
    val speedResultId: Long = 0,
    val timeResultId: Long = 0,
    val mistakeResultId: Long = 0
)
