package epub

/**
 * Holds a resource's id, canonical path, media type, property set and optional fallback id.
 */
data class CanonicalEpubResource(
    val id: String,
    val canonicalPath: String,
    val mediaType: String,
    val properties: Set<String>,
    val fallbackId: String? = null
)
