/*
 * Carries an imported publication's metadata, resource ids, document version and text. The
 * contents table, style tokens, extracted resources and diagnostics default to empty.
 */
package app.reader

import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId
import reader.domain.model.TocItem

data class NormalizedImportedPublication(
    val metadata: PublicationMetadata,
    val resourceIds: List<ResourceId>,
    val documentVersion: String,
    val text: String,
    val tableOfContents: List<TocItem> = emptyList(),
    val styleTokens: Map<String, String> = emptyMap(),
    val extractedResources: List<ExtractedPublicationResource> = emptyList(),
    val diagnostics: List<String> = emptyList(),
)
