/*
 * One result: score, milliseconds, maximum and average speed, plus config.
 */
package app.data.result

import app.config.entity.RunningWordsConfigEntity

data class RunningWordsResultDto(
    val id: Long,
    val score: Int,
    val timeInMillis: Long,
    val maxSpeed: Int,
    val averageSpeed: Int,
    val config: RunningWordsConfigEntity,
)
