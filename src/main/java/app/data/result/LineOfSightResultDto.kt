/*
 * Immutable result record holding a score, a time, mistake and found-mistake counts, and the
 * LineOfSightConfigEntity used.
 */
package app.data.result

import app.config.entity.LineOfSightConfigEntity

data class LineOfSightResultDto(
    val id: Long,
    val score: Int,
    val timeInMillis: Long,
    val mistakeCount: Int,
    val foundMistakeCount: Int,
    val config: LineOfSightConfigEntity
) {
}
