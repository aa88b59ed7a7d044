/*
 * One manifest entry; construction throws IllegalArgumentException when id, href or mediaType is
 * blank.
 */
package epub

data class EpubManifestItem(
    val id: String,
    val href: String,
    val mediaType: String,
    val properties: Set<String> = emptySet(),
    val fallbackId: String? = null,
) {
    init {
        require(id.isNotBlank())
        require(href.isNotBlank())
        require(mediaType.isNotBlank())
    }
}
