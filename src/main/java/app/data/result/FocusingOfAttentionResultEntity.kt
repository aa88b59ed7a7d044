/*
 * Immutable result record pairing an id and two time values with a FieldTypeConfig.
 */
package app.data.result

import app.data.mode.FieldTypeConfig

data class FocusingOfAttentionResultEntity(
    val id: Long,
    val timeInMillis: Long,
    val time: Long,
    val config: FieldTypeConfig
)
