/*
 * One node of a table-of-contents tree, with its target path, an optional fragment and its nested
 * children.
 */
package epub

data class EpubTocEntry(
    val title: String,
    val canonicalPath: String,
    val fragment: String? = null,
    val children: List<EpubTocEntry> = emptyList()
)
