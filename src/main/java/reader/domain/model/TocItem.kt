/*
 * Builds a table-of-contents tree node with a non-blank ID and title.
 */
package reader.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TocItem(
    val id: String,
    val title: String,
    val locator: Locator,
    val children: List<TocItem> = emptyList(),
) {
    init {
        require(id.isNotBlank()) { "TOC item ID must not be blank" }
        require(title.isNotBlank()) { "TOC item title must not be blank" }
        // Only direct children are compared here; each child's own children were checked when that
        // child was built.
        require(children.map { it.id }.distinct().size == children.size) {
            "Sibling TOC item IDs must be unique"
        }
    }
}
