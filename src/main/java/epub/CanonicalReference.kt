/*
 * Result of EpubPaths.resolve: a normalized path plus a fragment, null rather than empty when
 * absent.
 */
package epub

data class CanonicalReference(
    val path: String,
    val fragment: String?
)
