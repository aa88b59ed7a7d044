/*
 * Records one columns-of-words run: a start and end TimeRange, a time in milliseconds and the
 * GridConfig it ran with, always reported as Exercise.COLUMNS_OF_WORDS.
 */
package training.result

import app.data.mode.GridConfig
import time.Configured
import time.TimeRange
import time.Timed
import exercise.Exercise

class ColumnsOfWordsResult(
    startMillis: Long = 0,
    endMillis: Long,
    override val timeInMillis: Long,
    override val config: GridConfig,
) : TimeRange(startMillis, endMillis), Timed, Configured {
    override val unit: Exercise get() = Exercise.COLUMNS_OF_WORDS

    /**
     * The TimeRange check runs first, then start, time and config must agree; any other type,
     * including null, fails the is check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumnsOfWordsResult) return false
        if (!super.equals(other)) return false
        if (startMillis != other.startMillis) return false
        if (timeInMillis != other.timeInMillis) return false
        if (config != other.config) return false
        return true
    }

    /**
     * Starts from the TimeRange hash and applies result = 31 * result + field for the same fields
     * that equals compares.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + startMillis.hashCode()
        result = 31 * result + timeInMillis.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }
}
