/*
 * Holds the state shown when an import stops on an existing publication, keeping the source name
 * and cover placeholder style alongside the existing identifier.
 */
package app.publish

import reader.domain.model.CoverPlaceholderStyle
import reader.domain.model.PublicationId

class DuplicateState(
    val existingId: PublicationId,
    val sourceName: String? = null,
    val coverPlaceholderStyle: CoverPlaceholderStyle = CoverPlaceholderStyle.CLAY
) : Hook {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DuplicateState) return false
        return existingId == other.existingId && 
               sourceName == other.sourceName && 
               coverPlaceholderStyle == other.coverPlaceholderStyle
    }
    override fun hashCode(): Int {
        var result = existingId.value.hashCode()
        // A null source name hashes to 0, which matches equals, since equals treats two null names
        // as equal.
        result = 31 * result + (sourceName?.hashCode() ?: 0)
        result = 31 * result + coverPlaceholderStyle.hashCode()
        return result
    }
    override fun toString(): String =
        "Duplicate(existingId=$existingId, sourceName=${sourceName}, coverPlaceholderStyle=$coverPlaceholderStyle)"
}
