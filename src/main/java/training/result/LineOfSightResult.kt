/*
 * Records one line-of-sight run as a TimeRange with an item count, correct and wrong tallies, and
 * the ComplexFieldConfig used, reported as Exercise.LINE_OF_SIGHT. The percentage is worked out
 * from the two tallies on every read. Equality and hashing build on TimeRange and add correct,
 * wrong and config.
 */
package training.result

import app.data.mode.ComplexFieldConfig
import time.Configured
import time.TimeRange
import time.ProgressModel
import exercise.Exercise

class LineOfSightResult(
    startMillis: Long = 0,
    endMillis: Long,
    override val count: Int,
    val correct: Int,
    val wrong: Int,
    override val config: ComplexFieldConfig,
) : TimeRange(startMillis, endMillis), ProgressModel, Configured {

    override val unit: Exercise get() = Exercise.LINE_OF_SIGHT

    // Ratio of the smaller to the larger of correct and wrong, in percent; 100 when equal, 0 when either is zero.
    val percentage: Int get() {
        var result = 1f
        // Branch order matters: the equal case comes first, so correct 0 and wrong 0 keep 1f and
        // yield 100 before the zero branch can apply. For example, correct 1 and wrong 3 give
        // 0.333..., times 100 is 33.3, and toInt truncates it to 33.
        when {
            correct == wrong -> {}
            correct == 0 || wrong == 0 -> result = 0f
            correct < wrong -> result = correct.toFloat() / wrong
            correct > wrong -> result = wrong.toFloat() / correct
        }
        return (100f * result).toInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as LineOfSightResult
        if (correct != other.correct) return false
        if (wrong != other.wrong) return false
        if (config != other.config) return false
        return true
    }

    /**
     * The Int tallies are added directly as their own hash values.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + correct
        result = 31 * result + wrong
        result = 31 * result + config.hashCode()
        return result
    }
}
