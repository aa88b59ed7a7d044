package importing

import kotlinx.serialization.Serializable

/** What a duplicate is recognised by: the content hash of the staged copy. */
@Serializable
data class PublicationFingerprint(
    val contentSha256: String,
    val displayName: String? = null,
)
