/*
 * Immutable result record pairing an id and two time values with a GreenDotConfig.
 */
package app.data.result

import app.data.mode.GreenDotConfig

data class GreenDotResultEntity(
    val id: Long,
    val timeInMillis: Long,
    val time: Long,
    val config: GreenDotConfig
)
