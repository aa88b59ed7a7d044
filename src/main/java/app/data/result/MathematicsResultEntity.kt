/*
 * Immutable result record pairing an id, a time and a score with a ComplexityConfig.
 */
package app.data.result

import app.data.mode.ComplexityConfig

data class MathematicsResultEntity(
    val id: Long,
    val timeInMillis: Long,
    val score: Int,
    val config: ComplexityConfig
)
