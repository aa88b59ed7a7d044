package app.reader

import app.io.readChunk
import app.reader.document.Closeable2
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Reads an archive file through one stream that stays open until [close].
 */
class ArchiveReader(
    override val archiveFile: File,
) : ArchiveSource, Closeable2 {
    /**
     * Opened on construction, so a missing or unreadable file throws here; one stream serves every
     * read until close.
     */
    private val stream = FileInputStream(archiveFile)

    /** Moves the stream back to the start of the file. */
    @Throws(IOException::class)
    override fun rewind() {
        // Resetting the channel position also moves the stream, since both share one file
        // position.
        stream.channel.position(0)
    }

    override suspend fun readEntry(length: Int): ByteArray? {
        return readChunk(stream, length)
    }

    override suspend fun close() {
        stream.close()
    }
}
