/*
 * Pairs an inherited id with a mathematics complexity value. Two instances are equal only when the
 * base-class check passes and their complexities match, and the hash mixes the id with the
 * complexity.
 */
package app.data.mode

import app.template.EntityId

class ComplexityConfig constructor(
    id: Long = 0L,
    val complexity: MathematicsComplexity,
) : EntityId(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComplexityConfig) return false
        if (!super.equals(other)) return false

        if (complexity != other.complexity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + complexity.hashCode()
        return result
    }
}
