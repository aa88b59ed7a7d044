/*
 * Records one manifest resource: only the identifier is required; type, hash, size and dimensions
 * default to null and ownership to "managed".
 */
package app.manifest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import reader.domain.model.ResourceId

@Serializable
@SerialName("com.aldario.ralvilin.reader.data.document.PersistedResourceManifestEntry")
data class PersistedResourceManifestEntry(
    val resourceId: ResourceId,
    val mediaType: String? = null,
    val contentSha256: String? = null,
    val byteSize: Long? = null,
    val widthPx: Int? = null,
    val heightPx: Int? = null,
    val ownership: String = "managed",
)
