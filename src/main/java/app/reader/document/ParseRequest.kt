/*
 * Bundles a publication ID, its format and a StorageKey source, and progressReporter defaults to
 * DefaultRecommendationType when it is omitted.
 */
package app.reader.document

import reader.domain.model.PublicationFormat
import reader.domain.model.PublicationId

data class ParseRequest(
    val publicationId: PublicationId,
    val format: PublicationFormat,
    val sourceKey: StorageKey,
    val progressReporter: RecommendationType = DefaultRecommendationType,
)
