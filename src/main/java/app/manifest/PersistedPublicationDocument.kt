/*
 * Holds a publication's persisted form: metadata, content windows, style tokens, table of contents
 * and a resource manifest, serialized under a fixed name. The init block checks values whenever an
 * instance is built, including when kotlinx.serialization decodes one, so invalid stored data
 * throws IllegalArgumentException.
 */
package app.manifest

import app.reader.document.ContentWindow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import reader.domain.model.PublicationMetadata
import reader.domain.model.TocItem

@Serializable
@SerialName("com.aldario.ralvilin.reader.data.document.PersistedPublicationDocument")
data class PersistedPublicationDocument(
    val schemaVersion: Int = 1,
    val metadata: PublicationMetadata,
    val documentVersion: String,
    val windows: List<ContentWindow>,
    val styleTokens: Map<String, String> = emptyMap(),
    val tableOfContents: List<TocItem> = emptyList(),
    val resourceManifest: List<PersistedResourceManifestEntry>,
    val diagnostics: List<String> = emptyList(),
    val indexedWindowCount: Int? = null,
) {
    init {
        indexedWindowCount?.let { require(it >= 0) { "Invalid window count" } }
        require(schemaVersion == 1) { "Unsupported persisted document schema" }
        require(documentVersion.isNotBlank()) { "Document version must not be blank" }
        // Duplicate IDs shrink the distinct list: IDs a, b, a give 2 distinct against 3 entries
        // and fail.
        require(resourceManifest.map { it.resourceId }.distinct().size == resourceManifest.size) {
            "Resource manifest IDs must be unique"
        }
    }
}
