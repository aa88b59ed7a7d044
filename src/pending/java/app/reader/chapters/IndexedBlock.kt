package app.reader.chapters

import model.Block

/**
 * A reading block paired with the index of the resource it lives in and its block index.
 */
internal data class IndexedBlock(
    val resourceIndex: Int,
    val blockIndex: Int,
    val block: Block,
)
