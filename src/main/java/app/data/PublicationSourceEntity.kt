/*
 * Describes one stored source of a publication, with an optional managed key, legacy reference,
 * content hash, size and fingerprint.
 */
package app.data

internal data class PublicationSourceEntity(
    val id: String,
    val publicationId: String,
    val kind: String,
    val ownership: String,
    val managedKey: String?,
    val legacyReference: String?,
    val contentSha256: String?,
    val sizeBytes: Long?,
    val sourceFingerprint: String?,
)
