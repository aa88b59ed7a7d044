/*
 * Carries the outcome of a finished import as a Callback, with value equality over the identifier,
 * the format and whether a new publication was created.
 */
package app.publish

import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId

class CompletedResult(
    val id: PublicationId,
    val format: PublicationFormat,
    val createdNewPublication: Boolean
) : Callback {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedResult) return false
        return id == other.id &&
            format == other.format &&
            createdNewPublication == other.createdNewPublication
    }
    /**
     * Combines the three fields with the usual 31 multiplier, hashing the identifier through its
     * value.
     */
    override fun hashCode(): Int =
        31 * (31 * id.value.hashCode() + format.hashCode()) + createdNewPublication.hashCode()
    override fun toString(): String =
        "Completed(id=$id, format=$format, createdNewPublication=$createdNewPublication)"
}
