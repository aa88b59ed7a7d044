/*
 * Immutable result record pairing an id and two time values with a GridConfig.
 */
package app.data.result

import app.data.mode.GridConfig

data class ColumnsOfWordsResultEntity(
    val id: Long,
    val timeInMillis: Long,
    val time: Long,
    val config: GridConfig
)
