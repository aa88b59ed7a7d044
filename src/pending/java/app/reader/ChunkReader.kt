/*
 * Loads one numbered chunk file from a prepared document's directory and accepts it only when its
 * size, checksum and contents agree with the document header. Callers invoke an instance as a
 * function and get back a String or a block list depending on kind. Any failed check throws
 * IllegalArgumentException from require.
 */
package app.reader

import app.reader.chapters.ReadingBlockUiModel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File

/** Reads and verifies one chunk of a prepared document: text when [kind] is 0, blocks otherwise. */
class ChunkReader(source: PreparedDocument.Loaded, index: Int, kind: Int) : () -> Any {
    val kind: Int
    val source: PreparedDocument.Loaded
    val index: Int
    init {
        this.kind = kind
        this.source = source
        this.index = index
    }

    override operator fun invoke(): Any {
        return if (kind == 0) readText() else readBlocks()
    }

    private fun readText(): String {
        val header = source.header
        val file = File(source.directory, "text-$index")
        val length = file.length()
        // The file must be non-empty and at most 128 KiB, because it is then read whole into
        // memory.
        require(length in 1L..131_072L)
        val bytes = file.readBytes()
        // The hash is looked up by file name, such as text-3; a name with no recorded hash yields
        // null and fails the check.
        require(PreparedDocument.checksum(bytes) == header.fileHashes[file.name])
        val text = String(bytes, Charsets.UTF_8)
        val textOffsets = header.textOffsets
        // The chunk ends where the next chunk starts, or at the total text length for the last
        // chunk: offsets [0, 500] with textLength 800 give chunk 1 an expected length of 300.
        val end = textOffsets.getOrNull(index + 1) ?: header.textLength
        require(text.length == end - textOffsets[index])
        return text
    }

    private fun readBlocks(): List<ReadingBlockUiModel> {
        val header = source.header
        val file = File(source.directory, "blocks-$index")
        val length = file.length()
        require(length in 1L..8_388_608L)
        val bytes = file.readBytes()
        require(PreparedDocument.checksum(bytes) == header.fileHashes[file.name])
        val blockRanges = header.blockRanges
        val blocks = Json.decodeFromString(
            ListSerializer(ReadingBlockUiModel.serializer()),
            String(bytes, Charsets.UTF_8)
        )
        // Each blocks file holds up to 128 consecutive blocks.
        val offset = index * 128
        // With 300 block ranges, chunks 0 and 1 hold 128 blocks each, and chunk 2 starts at offset
        // 256 and must hold 44.
        require(blocks.size == minOf(128, blockRanges.size - offset))
        blocks.forEachIndexed { position, block ->
            val range = blockRanges[position + offset]
            require(block.start == range.start && block.end == range.end)
            // Every span must be non-empty and lie inside its block's range.
            require(block.spans.all { span ->
                span.start >= range.start && span.end <= range.end && span.start < span.end
            })
        }
        return blocks
    }
}
