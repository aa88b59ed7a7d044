/*
 * Builds lookup tables over the manifest and resolves references and fallback chains against them.
 * Construction computes the properties in order: spineItems, then readingOrder, then the path and
 * id maps, and each depends on the one before it. Failed lookups throw PublicationParseException.
 */
package epub

import com.aldario.ralvilin.reader.ports.PublicationParseException
import importing.MissingResource
import importing.UnsupportedFeature

internal class EpubPublication(
    val packageDocument: EpubPackageDocument
) {
    private companion object {
        val readableMediaTypes = setOf("application/xhtml+xml", "text/html")
    }

    /**
     * Items whose href fails to resolve are dropped without error; for duplicate ids the first
     * item in manifest order wins.
     */
    val spineItems: List<CanonicalEpubResource> = packageDocument.manifest
        .mapNotNull { item ->
            try {
                CanonicalEpubResource(
                    id = item.id,
                    canonicalPath = EpubPaths.resolve(packageDocument.packagePath, item.href).path,
                    mediaType = item.mediaType,
                    properties = item.properties,
                    fallbackId = item.fallbackId
                )
            } catch (e: PublicationParseException) {
                null
            }
        }
        .distinctBy(CanonicalEpubResource::id)

    /**
     * Items sharing one path collapse to a single entry, preferring the one whose id equals
     * subtitle. Paths keep the order in which they first appear.
     */
    val readingOrder: List<CanonicalEpubResource> = spineItems.groupBy(CanonicalEpubResource::canonicalPath)
        .values.map { candidates -> candidates.firstOrNull { it.id == packageDocument.subtitle } ?: candidates.first() }

    val itemsByPath: Map<String, CanonicalEpubResource> = readingOrder.associateBy(CanonicalEpubResource::canonicalPath)
    /**
     * Each id maps to the entry chosen for its path, so two ids with the same path return the same
     * resource.
     */
    val itemsById: Map<String, CanonicalEpubResource> = spineItems.associate { item -> item.id to itemsByPath.getValue(item.canonicalPath) }

    @Throws(PublicationParseException::class)
    fun resolveHref(basePath: String, href: String): CanonicalReference {
        val reference = EpubPaths.resolve(basePath, href)
        // Only the path part is checked against the manifest.
        if (reference.path !in itemsByPath) throw PublicationParseException(MissingResource("epub_manifest_path"))
        return reference
    }

    fun getItemById(id: String): CanonicalEpubResource = itemsById[id] ?: throw PublicationParseException(MissingResource("epub_manifest_id"))

    @Throws(PublicationParseException::class)
    fun getItemByPath(path: String): CanonicalEpubResource = itemsByPath[path] ?: throw PublicationParseException(MissingResource("epub_manifest_path"))

    fun resolveFallback(id: String): CanonicalEpubResource {
        val visited = linkedSetOf<String>()
        var current = getItemById(id)
        // Example: A (image) falls back to B (image), which falls back to C (xhtml), so C is
        // returned. A chain of A to B to A stops at the second visit to A. A missing fallbackId
        // throws.
        while (current.mediaType !in readableMediaTypes) {
            if (!visited.add(current.id)) EpubPaths.fail("epub_fallback_cycle")
            current = current.fallbackId?.let(::getItemById) ?: throw PublicationParseException(UnsupportedFeature("epub_spine_media_type"))
        }
        return current
    }
}
