/*
 * Immutable list block with ordered or unordered items and an optional start number that only
 * ordered lists may carry. The constructor rejects lists without items.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentList
constructor(
    override val id: BlockId,
    val ordered: Boolean,
    val startIndex: Int? = null,
    val items: List<ListItem>,
    val language: LanguageTag? = null,
    val direction: TextDirection = TextDirection.AUTO,
) : Identified {
    init {
        require(items.isNotEmpty()) { "List items must not be empty" }
        // An unordered list with startIndex 3 throws here. A null startIndex passes for either
        // kind of list.
        require(startIndex == null || ordered) { "Only ordered lists may define startIndex" }
        require(startIndex == null || startIndex > 0) { "List startIndex must be positive" }
    }

    fun withItems(items: List<ListItem>): ContentList = copy(items = items)

    companion object
}
