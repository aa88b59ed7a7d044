/*
 * Pairs a block with its resource and an ordinal number used for ordering.
 */
package app.reader.chapters

import reader.domain.model.Identified
import reader.domain.model.ResourceId

internal data class IndexedDocumentBlock(
	val resourceId: ResourceId,
	val ordinal: Int,
	val block: Identified,
)
