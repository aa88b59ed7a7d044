/*
 * Holds one result: identifier, milliseconds, score and DurationConfig.
 */
package app.data.result

import app.data.mode.DurationConfig

data class WeldeVioResultEntity(
    val id: Long,
    val timeInMillis: Long,
    val score: Int,
    val config: DurationConfig,
)
