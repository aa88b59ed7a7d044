/*
 * Records a result whose single number is a count, inside a TimeRange; the exercise it belongs to
 * is passed in rather than fixed.
 */
package training.result

import time.ProgressModel
import time.TimeRange
import exercise.Exercise

class SingleCountResult(
    startMillis: Long = 0,
    endMillis: Long,
    exercise: Exercise,
    override val count: Int
) : TimeRange(startMillis, endMillis), ProgressModel {
    override val unit: Exercise = exercise

    /**
     * Does not call TimeRange's equals; it compares start, count, end and unit directly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleCountResult) return false
        if (startMillis != other.startMillis) return false
        if (count != other.count) return false
        if (endMillis != other.endMillis) return false
        if (unit != other.unit) return false
        return true
    }

    /**
     * Builds the hash from startMillis rather than from the superclass hash, then folds in count,
     * end and unit in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = startMillis.hashCode()
        result = 31 * result + count
        result = 31 * result + endMillis.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }
}
