/*
 * Records one green-dot run: a start and end TimeRange, a time in milliseconds and the
 * GreenDotConfig used, reported as Exercise.GREEN_DOT.
 */
package training.result

import app.data.mode.GreenDotConfig
import time.Configured
import time.TimeRange
import time.Timed
import exercise.Exercise

class GreenDotResult(
    startMillis: Long = 0,
    endMillis: Long,
    override val timeInMillis: Long,
    override val config: GreenDotConfig,
) : TimeRange(startMillis, endMillis), Timed, Configured {
    override val unit: Exercise get() = Exercise.GREEN_DOT

    /**
     * Compares runtime classes, so a null other gives false through the safe call. That makes the
     * cast below certain to succeed once TimeRange's check passes. Time and config must then
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as GreenDotResult
        if (timeInMillis != other.timeInMillis) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + timeInMillis.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }
}
