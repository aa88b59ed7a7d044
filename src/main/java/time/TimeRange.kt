/*
 * Base for a span between two millisecond instants that is tied to an Exercise unit, with
 * value-style equality.
 */
package time

import exercise.Exercise

abstract class TimeRange(
    val startMillis: Long = 0,
    val endMillis: Long,
) {
    abstract val unit: Exercise

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeRange) return false
        if (startMillis != other.startMillis) return false
        if (endMillis != other.endMillis) return false
        // The unit is compared by identity, so two ranges with equal millis but distinct Exercise
        // instances are unequal, even if those instances are equal.
        return unit === other.unit
    }

    override fun hashCode(): Int {
        var result = startMillis.hashCode()
        result = 31 * result + endMillis.hashCode()
        return 31 * result + unit.hashCode()
    }
}
