/*
 * Gathers a parsed publication. Metadata, resource IDs and a version string are required, while
 * the table of contents, style tokens, extracted resources and diagnostics default to empty, and
 * no field is validated.
 */
package app.reader.document

import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId
import reader.domain.model.TocItem

data class ParsedPublication(
    val metadata: PublicationMetadata,
    val resourceIds: List<ResourceId>,
    val documentVersion: String,
    val tableOfContents: List<TocItem> = emptyList(),
    val styleTokens: Map<String, String> = emptyMap(),
    val extractedResources: List<ParsedPublicationResource> = emptyList(),
    val diagnostics: List<String> = emptyList(),
)
