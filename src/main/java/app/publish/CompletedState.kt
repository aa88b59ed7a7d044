/*
 * Holds the completed-import state published as a Hook. It adds the source name and cover
 * placeholder style to the result fields, so the view can keep showing them after the run ends.
 */
package app.publish

import reader.domain.model.CoverPlaceholderStyle
import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId

class CompletedState(
    val publicationId: PublicationId,
    val format: PublicationFormat,
    val createdNewPublication: Boolean,
    val sourceName: String? = null,
    val coverPlaceholderStyle: CoverPlaceholderStyle = CoverPlaceholderStyle.CLAY
) : Hook {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedState) return false
        return publicationId == other.publicationId &&
            format == other.format &&
            createdNewPublication == other.createdNewPublication &&
            sourceName == other.sourceName &&
            coverPlaceholderStyle == other.coverPlaceholderStyle
    }
    override fun hashCode(): Int {
        var result = publicationId.value.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + createdNewPublication.hashCode()
        // A null source name adds 0 before the next multiply, which matches equals, since equals
        // counts two null names as equal.
        result = 31 * result + (sourceName?.hashCode() ?: 0)
        result = 31 * result + coverPlaceholderStyle.hashCode()
        return result
    }
    /**
     * Prints with the Completed prefix, the same prefix CompletedResult uses, so the prefix alone
     * does not tell state from result in logs.
     */
    override fun toString(): String =
        "Completed(publicationId=$publicationId, format=$format, createdNewPublication=$createdNewPublication, sourceName=${sourceName}, coverPlaceholderStyle=$coverPlaceholderStyle)"
}
