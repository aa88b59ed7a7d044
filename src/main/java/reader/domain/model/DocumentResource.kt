/*
 * Holds a document resource's language, text direction and identified blocks, and rejects an empty
 * block list or duplicate top-level block IDs when constructed.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DocumentResource(
    val resourceId: ResourceId,
    val language: LanguageTag? = null,
    val direction: TextDirection = TextDirection.AUTO,
    val blocks: List<@kotlinx.serialization.Serializable(with = reader.domain.model.IdentifiedSerializer::class) Identified>,
) {
    init {
        require(blocks.isNotEmpty()) { "Document resource blocks must not be empty" }
        // Only top-level IDs are compared: IDs a, b, a give 2 distinct out of 3, so construction
        // throws.
        require(blocks.map(Identified::id).distinct().size == blocks.size) {
            "Top-level document block IDs must be unique"
        }
    }
}
