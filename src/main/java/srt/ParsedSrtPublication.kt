/*
 * Bundles one parsed publication's metadata, chapter navigation, content and asset resource ids,
 * and document version into one value.
 */
package srt

import reader.domain.model.PublicationMetadata
import reader.domain.model.ResourceId

/**
 * Diagnostics default to an empty list, so callers with no messages can omit them; sku may be
 * null.
 */
data class ParsedSrtPublication(
    val metadata: PublicationMetadata,
    val sku: String?,
    val navigation: List<ChapterResult>,
    val contentResourceIds: List<ResourceId>,
    val assetResourceIds: List<ResourceId>,
    val documentVersion: String,
    val diagnostics: List<String> = emptyList(),
)
