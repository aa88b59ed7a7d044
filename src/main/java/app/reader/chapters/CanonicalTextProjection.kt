/*
 * Holds a text together with a map from each block id to an index range of it.
 */
package app.reader.chapters

import reader.domain.model.BlockId

internal data class CanonicalTextProjection(
	val text: String,
	val blockRanges: Map<BlockId, IntRange>,
)
