/*
 * Holds a publication's resources, reading order and navigation lists; resourcesById keys
 * resources by canonicalPath, and the last resource with a duplicate path wins.
 */
package epub

data class EpubNavigationDocument(
    val resources: List<CanonicalEpubResource>,
    val readingOrder: List<EpubReadingOrderResource>,
    val toc: List<EpubTocEntry>,
    val landmarks: List<EpubTocEntry> = emptyList(),
    val pageList: List<EpubTocEntry> = emptyList(),
) {
    val resourcesById: Map<String, CanonicalEpubResource> = resources.associateBy { it.canonicalPath }
}
