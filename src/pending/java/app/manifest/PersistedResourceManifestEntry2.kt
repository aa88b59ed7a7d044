/*
 * Serializable resource entry where every field but resourceId has a default, so decoding input
 * without those fields yields null, or managed for ownership.
 */
package app.manifest

import kotlinx.serialization.Serializable
import reader.domain.model.ResourceId

@Serializable
data class PersistedResourceManifestEntry(
    val resourceId: ResourceId,
    val mediaType: String? = null,
    val contentSha256: String? = null,
    val byteSize: Long? = null,
    val widthPx: Int? = null,
    val heightPx: Int? = null,
    val ownership: String = "managed",
)
