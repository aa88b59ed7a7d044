/*
 * Reports that the import found an existing publication and carries that publication's identifier.
 * Equality and hashing depend only on it, and the hash is taken through its value.
 */
package app.publish

import reader.domain.model.PublicationId

class DuplicateResult(
    val existingId: PublicationId
) : Callback {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DuplicateResult) return false
        return existingId == other.existingId
    }
    override fun hashCode(): Int = existingId.value.hashCode()
    override fun toString(): String = "Duplicate(existingId=$existingId)"
}
