@file:UseSerializers(IdentifiedSerializer::class)

package app.reader.document

import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import reader.domain.model.Identified
import reader.domain.model.IdentifiedSerializer
import reader.domain.model.PublicationId
import reader.domain.model.ResourceId

/**
 * One slice of a resource's blocks; construction fails unless index is non-negative and block
 * count is between 1 and 128.
 */
@Serializable
data class ContentWindow(
    val publicationId: PublicationId,
    val resourceId: ResourceId,
    val index: Int,
    val blocks: List<Identified>,
    val isLast: Boolean,
) {
    init {
        require(index >= 0) { "Content window index must be non-negative" }
        require(blocks.isNotEmpty()) { "Content window blocks must not be empty" }
        require(blocks.size <= 128) { "Content window exceeds the block limit" }
    }
}
