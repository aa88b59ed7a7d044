/*
 * Records one mathematics run as a TimeRange with a count and the ComplexityConfig used, reported
 * as Exercise.MATHEMATICS.
 */
package training.result

import app.data.mode.ComplexityConfig
import time.Configured
import time.ProgressModel
import time.TimeRange
import exercise.Exercise

class MathematicsResult(
    startMillis: Long = 0,
    endMillis: Long,
    override val config: ComplexityConfig,
    override val count: Int,
) : TimeRange(startMillis, endMillis), Configured, ProgressModel {
    override val unit: Exercise get() = Exercise.MATHEMATICS

    /**
     * After TimeRange's own check, only config is compared, and hashCode folds only config onto
     * the superclass hash, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MathematicsResult) return false
        if (!super.equals(other)) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }
}
