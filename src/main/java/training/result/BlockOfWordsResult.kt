/*
 * Records one block-of-words run: a start and end TimeRange, the elapsed milliseconds and the
 * SpanConfig it ran with, always reported as Exercise.BLOCK_OF_WORDS.
 */
package training.result

import app.data.mode.SpanConfig
import time.Configured
import time.ElapsedTime
import time.TimeRange
import exercise.Exercise

class BlockOfWordsResult(
    startMillis: Long = 0,
    endMillis: Long,
    override val timeInMillis: Long,
    override val config: SpanConfig,
) : TimeRange(startMillis, endMillis), ElapsedTime, Configured {
    override val unit: Exercise get() = Exercise.BLOCK_OF_WORDS

    /**
     * Matches only another BlockOfWordsResult that first passes TimeRange's own equality, then has
     * the same start, elapsed time and config. hashCode folds the same fields in with the
     * multiplier 31, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockOfWordsResult) return false
        if (!super.equals(other)) return false
        if (startMillis != other.startMillis) return false
        if (timeInMillis != other.timeInMillis) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + startMillis.hashCode()
        result = 31 * result + timeInMillis.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }
}
