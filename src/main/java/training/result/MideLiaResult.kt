/*
 * Records a MideLia run as a TimeRange with a count, elapsed milliseconds and the MideLiaConfig
 * used, reported under Exercise.SCHULTE_TABLE.
 */
package training.result

import app.data.mode.MideLiaConfig
import time.Configured
import time.ElapsedTime
import time.ProgressModel
import time.TimeRange
import exercise.Exercise

class MideLiaResult(
    startMillis: Long = 0,
    endMillis: Long,
    override val count: Int,
    override val timeInMillis: Long,
    override val config: MideLiaConfig,
) : TimeRange(startMillis, endMillis), ProgressModel, Configured, ElapsedTime {
    override val unit: Exercise get() = Exercise.SCHULTE_TABLE

    /**
     * Compares runtime classes, so null or any other type gives false. After TimeRange's check,
     * start, elapsed time and config must match; count is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as MideLiaResult
        if (startMillis != other.startMillis) return false
        if (timeInMillis != other.timeInMillis) return false
        if (config != other.config) return false
        return true
    }

    /**
     * Folds start, elapsed time and config onto the superclass hash, the same three fields that
     * equals adds.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + startMillis.hashCode()
        result = 31 * result + timeInMillis.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }
}
