package app.reader.chapters

import reader.domain.model.BlockId
import reader.domain.model.ResourceId

/**
 * Document-global reading model plus precomputed resource and block start offsets.
 */
data class ReadingDocumentUiModel(
    val text: CharSequence,
    val blocks: List<ReadingBlockUiModel>,
    /** resourceId -> start offset. */
    val resourceStartOffsets: Map<ResourceId, Int> = emptyMap(),
    /** blockId -> start offset. */
    val blockStartOffsets: Map<BlockId, Int> = emptyMap(),
    val contentDigest: String? = null,
    val preparedChapterStarts: Set<Int>? = null,
    val preparedKeepTogetherRanges: List<IntRange>? = null,
    /** Index-aligned into [blocks]. */
    val verticalStarts: List<Int>? = null,
    val blockRangeIndex: List<Pair<Int, Int>>? = null,
)
