/*
 * Immutable result record pairing an id and two time values with a FieldConfig.
 */
package app.data.result

import app.data.mode.FieldConfig

data class FlashOfWordsResultEntity(
    val id: Long,
    val timeInMillis: Long,
    val time: Long,
    val config: FieldConfig
)
