/*
 * Holds a green-dot duration in milliseconds with an inherited id, and compares and hashes
 * instances by both.
 */
package app.data.mode

import app.template.EntityId

class GreenDotConfig(
    id: Long = 0L,
    val durationMillis: Long
) : EntityId(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing classes rejects null and other types; because the class is final, this acts
        // the same as an is-check.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as GreenDotConfig

        if (durationMillis != other.durationMillis) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + durationMillis.hashCode()
        return result
    }
}
