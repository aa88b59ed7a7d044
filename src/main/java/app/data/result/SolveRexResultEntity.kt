/*
 * Holds one result: identifier, milliseconds, score and TimeConfig.
 */
package app.data.result

import app.data.mode.TimeConfig

data class SolveRexResultEntity(
    val id: Long,
    val timeInMillis: Long,
    val score: Int,
    val config: TimeConfig,
)
