@file:UseSerializers(IdentifiedSerializer::class)

package reader.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * An item of a content list holding one or more blocks.
 */
@Serializable
data class ListItem
constructor(
    val blocks: List<Identified>,
) {
    init {
        // Items without any blocks are rejected, including ones produced by decoding.
        require(blocks.isNotEmpty()) { "List item blocks must not be empty" }
    }

    companion object
}
