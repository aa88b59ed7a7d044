/*
 * Stores a prepared reading document on disk, in one directory per publication and revision, each
 * named by a SHA-256 hash, and loads it back. write splits the text into 32 KiB character chunks
 * and the block metadata into 128-record chunks. It also computes vertical segment starts, chapter
 * starts and keep-together ranges, writes the manifest last into a staging directory, and renames
 * that directory into place. validEntryOrNull parses and validates the manifest and wraps the
 * directory in a PreparedDocument, which decodes block chunks on demand. A failed read drops an
 * "invalid" marker file so later lookups treat that generation as absent.
 */
package app.reader

import app.reader.chapters.ReadingBlockUiModel
import app.reader.chapters.ReadingDocumentUiModel
import app.reader.chapters.chapterStartOffsets
import app.reader.chapters.computeTextRanges
import app.reader.chapters.resolveChapterLocations
import com.aldario.ralvilin.reader.platform.android.PreparedDocumentReadException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import reader.domain.model.BlockId
import reader.domain.model.PublicationId
import reader.domain.model.ResourceId
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.text.BreakIterator
import java.util.LinkedHashMap
import java.util.UUID

/**
 * root is the base directory holding one hashed subdirectory per publication.
 */
class PreparedCache(private val root: File) {
    /**
     * Tied to one generation directory and its validated header; it passes itself to BookText and
     * PageList so they can read through it.
     */
    class PreparedDocument internal constructor(
        private val directory: File,
        val header: PreparedHeader,
    ) {
        /**
         * The third constructor argument true gives access order, so removeEldestEntry evicts the
         * least recently used chunk once more than 8 are held.
         */
        private val blockCache =
            object : LinkedHashMap<Int, String>(8, 0.75f, true) {
                override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, String>?): Boolean = size > 8
            }
        /**
         * Access-ordered like blockCache, but keeps at most 4 entries.
         */
        private val rangeCache =
            object : LinkedHashMap<Int, PageList>(4, 0.75f, true) {
                override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, PageList>?): Boolean = size > 4
            }
        val lineCache = BookText(this)
        val chapterCache = PageList(this)

        // A failed read marks the generation invalid so it is rebuilt next time.
        fun <T> readOrMarkInvalid(action: () -> T): T =
            try {
                action()
            } catch (exception: Exception) {
                // runCatching keeps a failed marker write from hiding the original exception; the
                // marker makes validEntryOrNull and hasValidEntry reject this directory.
                runCatching { File(directory, "invalid").writeText("invalid") }
                throw PreparedDocumentReadException(exception)
            }

        /**
         * Synchronized because an access-ordered LinkedHashMap changes its internal order even on
         * reads.
         */
        @Synchronized
        fun textForBlock(chunk: Int): String =
            blockCache.getOrPut(chunk) {
                readOrMarkInvalid {
                    val records =
                        Json.decodeFromString<List<ReadingBlockUiModel>>(
                            File(directory, "blocks-$chunk").readText(),
                        )
                    buildString { records.forEach { append(it.text) } }
                }
            }
    }

    /**
     * Hashing turns any publication id into a fixed 64-character hex directory name.
     */
    fun publicationDirectory(publication: PublicationId): File = File(root, sha256(publication.value))

    fun validEntryOrNull(
        publication: PublicationId,
        revision: String,
    ): ReadingDocumentUiModel? =
        try {
            // The "3:" prefix must match write and hasValidEntry, or entries would never be found.
            val dir = File(publicationDirectory(publication), sha256("3:$revision"))
            val manifest = File(dir, "manifest.json")
            // The manifest must be 1 byte to 16 MiB, the same budget write enforces; anything else
            // counts as a miss.
            if (File(dir, "invalid").exists() || !manifest.isFile || manifest.length() !in 1L..16L * 1024 * 1024) {
                null
            } else {
                // validate throws on any mismatch; the catch below turns that into null without
                // writing an invalid marker.
                val header = Json.decodeFromString<PreparedHeader>(manifest.readText()).also { h -> h.validate(revision) }
                val document = PreparedDocument(dir, header)
                // Stored half-open ranges become start until end IntRanges, and block ranges
                // become pairs.
                ReadingDocumentUiModel(
                    document.lineCache,
                    document.chapterCache,
                    header.resourceStarts.mapKeys { ResourceId(it.key) },
                    header.blockStarts.mapKeys { BlockId(it.key) },
                    header.contentDigest,
                    header.chapterStarts.toSet(),
                    header.keepTogether.map { it.start until it.end },
                    header.verticalStarts,
                    header.blockRanges.map { it.start to it.end },
                )
            }
        } catch (exception: Exception) {
            // Any parse or validation failure reads as a cache miss, so the caller rebuilds.
            null
        }

    fun hasValidEntry(
        publication: PublicationId,
        revision: String,
    ): Boolean {
        // This only checks that the files exist and parses nothing, so it can return true for an
        // entry that validEntryOrNull rejects.
        val dir = File(publicationDirectory(publication), sha256("3:$revision"))
        return File(dir, "manifest.json").isFile && !File(dir, "invalid").exists()
    }

    suspend fun write(
        publication: PublicationId,
        revision: String,
        model: ReadingDocumentUiModel,
        locations: List<BookmarkLocatorUiState?>,
    ) {
        val root = publicationDirectory(publication).apply { mkdirs() }
        val current = File(root, sha256("3:$revision"))
        // Staging directories older than 24 hours (86,400,000 ms) are deleted; younger ones are
        // kept because another write may still be using them.
        root.listFiles()?.filter { file -> file.name.startsWith(".preparing-") && System.currentTimeMillis() - file.lastModified() > 24 * 60 * 60 * 1000L }?.forEach(File::deleteRecursively)
        // A random UUID keeps concurrent writes from sharing a staging directory.
        val staging = File(root, ".preparing-${UUID.randomUUID()}").apply(File::mkdirs)
        try {
            val text = model.text.toString()
            // The digest is seeded, then fed text chunks, block chunks, chapter starts and
            // keep-together ranges in that order; changing the order changes contentDigest.
            val digest = MessageDigest.getInstance("SHA-256").apply { update("projection-3".toByteArray()) }
            val textStarts = mutableListOf<Int>()
            val hashes = linkedMapOf<String, String>()
            var start = 0
            while (start < text.length) {
                currentCoroutineContext().ensureActive()
                textStarts += start
                var end = minOf(start + 32 * 1024, text.length)
                // This backs off one character so a surrogate pair never straddles chunks. For
                // example, if end is 32768 and lands on a low surrogate whose high half sits at
                // 32767, the chunk ends at 32767.
                if (end < text.length && text[end].isLowSurrogate() && text[end - 1].isHighSurrogate()) end--
                val bytes = text.substring(start, end).toByteArray()
                digest.update(bytes)
                // The file index equals the position in textStarts, so text-0 starts at offset 0.
                val name = "text-${textStarts.lastIndex}"
                hashes[name] = bytes.sha256()
                writeSynced(File(staging, name), bytes)
                start = end
            }
            // Chunk indices run from 0; for example, 300 blocks give blocks-0 to blocks-2,
            // matching the (n+127)/128 count in validate.
            model.blocks.chunked(128).forEachIndexed { chunk, values ->
                currentCoroutineContext().ensureActive()
                val bytes = Json.encodeToString(values).toByteArray()
                require(bytes.size <= 8 * 1024 * 1024) { "Prepared block metadata exceeds budget" }
                digest.update(bytes)
                hashes["blocks-$chunk"] = bytes.sha256()
                writeSynced(File(staging, "blocks-$chunk"), bytes)
            }
            val chars = BreakIterator.getCharacterInstance().apply { setText(text) }
            val lines = BreakIterator.getLineInstance().apply { setText(text) }
            val verticalStarts = mutableListOf<Int>()
            start = 0
            // Segments end after a late newline, else at a line break, else at a character boundary.
            while (start < text.length) {
                currentCoroutineContext().ensureActive()
                verticalStarts += start
                // The target segment is 2048 characters. A newline or line break is used only past
                // start+1024, so segments are never longer than 2048; for example, a newline at
                // 1500 ends the first segment at 1501.
                var end = minOf(start + 2 * 1024, text.length)
                if (end < text.length) {
                    val newline = text.lastIndexOf('\n', end - 1)
                    val boundary =
                        if (newline > start + 1024) {
                            newline + 1
                        } else {
                            // preceding(end+1) lets a boundary exactly at end qualify; end+1 never
                            // exceeds text.length here.
                            val line = lines.preceding(end + 1)
                            if (line > start + 1024) line else chars.preceding(end + 1).takeIf { it > start } ?: end
                        }
                    end = boundary
                }
                start = end
            }
            val chapterStarts = chapterStartOffsets(model, resolveChapterLocations(model, locations)).sorted()
            // An inclusive IntRange last becomes an exclusive end.
            val keepTogether = computeTextRanges(model).map { PreparedRange(it.first, it.last + 1) }
            val blockRanges = model.blocks.map { PreparedRange(it.startOffset, it.endOffset) }
            digest.update(Json.encodeToString(chapterStarts).toByteArray())
            digest.update(Json.encodeToString(keepTogether).toByteArray())
            // 32 digest bytes become 64 lowercase hex characters, which validate's regex requires.
            val contentDigest = digest.digest().joinToString("") { "%02x".format(it) }
            val header =
                PreparedHeader(
                    format = 3,
                    revision = revision,
                    contentDigest = contentDigest,
                    length = text.length,
                    textStarts = textStarts,
                    blockRanges = blockRanges,
                    resourceStarts = model.resourceOffsets.mapKeys { it.key.value },
                    blockStarts = model.blockStartOffsets.mapKeys { it.key.value },
                    chapterStarts = chapterStarts,
                    keepTogether = keepTogether,
                    verticalStarts = verticalStarts,
                    hashes = hashes,
                )
            // Validating before writing makes a bad model fail here, not on a later read; an empty
            // text fails because length must be at least 1.
            header.validate(revision)
            val headerBytes = Json.encodeToString(header).toByteArray()
            require(headerBytes.size <= 16 * 1024 * 1024) { "Prepared header exceeds budget" }
            // The manifest goes last, so its presence marks a complete generation for
            // hasValidEntry.
            writeSynced(File(staging, "manifest.json"), headerBytes)
            currentCoroutineContext().ensureActive()
            if (current.exists()) {
                val old = File(root, ".retired-${UUID.randomUUID()}")
                // The existing generation is moved aside first so the target name is free for the
                // staging rename.
                if (!current.renameTo(old)) throw IOException("Unable to retire prepared generation")
            }
            if (!staging.renameTo(current)) throw IOException("Unable to publish prepared document")
            // This removes every retired directory, including ones left by earlier runs.
            root.listFiles()?.filter { it.name.startsWith(".retired-") }?.forEach(File::deleteRecursively)
        } finally {
            // After a successful rename the staging directory is gone; on failure or cancellation
            // the partial output is removed.
            if (staging.exists()) staging.deleteRecursively()
        }
    }

    @Serializable
    data class PreparedHeader(
        val format: Int,
        val revision: String,
        val contentDigest: String,
        val length: Int,
        val textStarts: List<Int>,
        val blockRanges: List<PreparedRange>,
        val resourceStarts: Map<String, Int>,
        val blockStarts: Map<String, Int>,
        val chapterStarts: List<Int>,
        val keepTogether: List<PreparedRange>,
        val verticalStarts: List<Int>,
        val hashes: Map<String, String>,
    ) {
        fun validate(expected: String) {
            require(format == 3 && revision == expected && Regex("[0-9a-f]{64}").matches(contentDigest))
            require(length in 1..128 * 1024 * 1024)
            textStarts.checkRanges(length, 32 * 1024)
            verticalStarts.checkRanges(length, 2 * 1024)
            require(blockRanges.size <= 300_000)
            // The count must equal block chunks plus text chunks; for example, 300 blocks and 3
            // text chunks need 3 + 3 = 6 hashes.
            require(hashes.size == (blockRanges.size + 127) / 128 + textStarts.size)
            require(hashes.values.all { Regex("[0-9a-f]{64}").matches(it) })
            require(blockRanges.all { it.start >= 0 && it.end > it.start && it.end <= length })
            // Block ranges must be ascending and non-overlapping.
            require(blockRanges.zipWithNext().all { (a, b) -> a.end <= b.start })
            require((chapterStarts + resourceStarts.values + blockStarts.values).all { it in 0..length })
            require(keepTogether.all { it.start >= 0 && it.start < it.end && it.end <= length })
        }

        /**
         * Starts must begin at 0 and rise strictly, and every gap, including the tail to length,
         * must be at most maximum. For example, length 70000 with [0, 32768, 65536] leaves a tail
         * of 4464, which passes.
         */
        private fun List<Int>.checkRanges(length: Int, maximum: Int) {
            require(isNotEmpty() && this[0] == 0 && last() < length)
            require(zipWithNext().all { (a, b) -> b > a && b - a <= maximum })
            require(length - last() <= maximum)
        }
    }

    @Serializable
    data class PreparedRange(val start: Int, val end: Int)

    private fun writeSynced(
        file: File,
        bytes: ByteArray,
    ) = FileOutputStream(file).use {
        it.write(bytes)
        /**
         * Syncing forces the bytes to disk before the rename publishes the directory.
         */
        it.fd.sync()
    }

    private fun sha256(value: String): String = value.toByteArray().sha256()

    /**
     * A new MessageDigest is created on every call, and the output is lowercase hex.
     */
    private fun ByteArray.sha256(): String = MessageDigest.getInstance("SHA-256").digest(this).joinToString("") { "%02x".format(it) }
}
