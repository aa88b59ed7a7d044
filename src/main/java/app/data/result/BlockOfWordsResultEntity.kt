/*
 * Immutable result record pairing an id and two time values with a SpanConfig.
 */
package app.data.result

import app.data.mode.SpanConfig

data class BlockOfWordsResultEntity(
    val id: Long,
    val timeInMillis: Long,
    val time: Long,
    val config: SpanConfig
)
