/*
 * Reads a zip file as an Archive. The file is either one already on disk or bytes spilled to a
 * temporary file that close deletes. Entries are listed with their sizes and method, and each
 * opened entry reads in chunks, calling checkActive before every chunk.
 */
package app.reader

import app.reader.document.Archive
import app.reader.document.ByteReader
import app.reader.document.SafeArchiveEntry
import java.io.File
import java.util.zip.ZipFile

/** A zip file opened as an [Archive]; [checkActive] runs before each read so a cancelled import stops. */
class ZipArchive(
    private val file: File,
    private val deleteOnClose: Boolean,
    private val checkActive: () -> Unit,
) : Archive {
    /** The bytes are spilled to a temporary file in [scratchDir], removed again on close. */
    constructor(bytes: ByteArray, scratchDir: File, checkActive: () -> Unit) : this(
        scratchDir.apply { mkdirs() }.let { File.createTempFile("archive-", ".zip", it) }.apply { writeBytes(bytes) },
        true,
        checkActive,
    )

    private val zip = ZipFile(file)

    /**
     * ZipEntry reports -1 for an unknown size or method, and that becomes null.
     */
    override suspend fun entries(): List<SafeArchiveEntry> = zip.entries().toList().map { entry ->
        SafeArchiveEntry(
            name = entry.name,
            isDirectory = entry.isDirectory,
            uncompressedSize = entry.size.takeIf { it >= 0 },
            compressedSize = entry.compressedSize.takeIf { it >= 0 },
            compressionMethod = entry.method.takeIf { it >= 0 },
        )
    }

    override suspend fun openEntry(entry: SafeArchiveEntry): ByteReader {
        val stream = zip.getInputStream(zip.getEntry(entry.name))
        return object : ByteReader {
            override suspend fun readChunk(maxBytes: Int): ByteArray {
                checkActive()
                val buffer = ByteArray(maxBytes)
                val read = stream.read(buffer)
                // A negative read marks the end and returns the empty array that readers take as
                // the end. Otherwise the buffer is trimmed to the bytes actually read.
                return if (read < 0) ByteArray(0) else buffer.copyOf(read)
            }

            override suspend fun close() = stream.close()
        }
    }

    /**
     * The zip is closed before the file is deleted, so the file is no longer open when removed.
     */
    override suspend fun close() {
        zip.close()
        if (deleteOnClose) file.delete()
    }
}
