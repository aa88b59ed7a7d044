/*
 * Holds one result: identifier, score, two time values and config.
 */
package app.data.result

import app.config.entity.MideLiaConfigEntity

data class MideLiaResultDto(
    val id: Long,
    val score: Int,
    val time: Long,
    val timeInMillis: Long,
    val config: MideLiaConfigEntity,
)
