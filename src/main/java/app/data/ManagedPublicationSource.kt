/*
 * Checks on construction that a managed source has a non-blank key, a lowercase 64-hex-digit
 * SHA-256 hash and a non-negative size.
 */
package app.data

data class ManagedPublicationSource(
    val managedKey: String,
    val contentSha256: String,
    val sizeBytes: Long,
) {
    init {
        require(managedKey.isNotBlank()) { "Managed key must not be blank" }
        require(Regex("[0-9a-f]{64}").matches(contentSha256)) { "Content hash must be lowercase SHA-256" }
        require(sizeBytes >= 0L) { "Source size must be non-negative" }
    }
}
