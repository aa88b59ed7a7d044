/*
 * Records one focusing-of-attention run: a start and end TimeRange, a time in milliseconds and the
 * FieldTypeConfig used, reported as Exercise.FOCUSING_OF_ATTENTION.
 */
package training.result

import app.data.mode.FieldTypeConfig
import time.Configured
import time.TimeRange
import time.Timed
import exercise.Exercise

class FocusingOfAttentionResult(
    startMillis: Long = 0,
    endMillis: Long,
    override val timeInMillis: Long,
    override val config: FieldTypeConfig,
) : TimeRange(startMillis, endMillis), Timed, Configured {
    override val unit: Exercise get() = Exercise.FOCUSING_OF_ATTENTION

    /**
     * After TimeRange's own check, only the time and config are compared; startMillis gets no
     * separate check here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusingOfAttentionResult) return false
        if (!super.equals(other)) return false
        if (timeInMillis != other.timeInMillis) return false
        if (config != other.config) return false
        return true
    }

    /**
     * Folds only the time and config onto the superclass hash, matching the fields that equals
     * adds.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + timeInMillis.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }
}
