/*
 * Holds one Long span with an inherited id. Equal instances need matching spans after the
 * base-class check, and the hash mixes the id with the span.
 */
package app.data.mode

import app.template.EntityId

class SpanConfig(
    id: Long = 0L,
    val span: Long,
) : EntityId(id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanConfig) return false
        if (!super.equals(other)) return false

        if (span != other.span) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + span.hashCode()
        return result
    }
}
